/*
 * Mutable record with an int id and four String fields, each exposed through a getter and setter
 * with no checks.
 */
package com.cyvavo.divali.models;

public class Vocabullary {

    int id;
    String MainPk;
    String Spelling;
    String Description;
    String LongDesc;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getMainPk() {
        return MainPk;
    }
    public void setMainPk(String mainPk) {
        // The parameter differs from the capitalized field only in case, so the bare name here
        // assigns the field; a parameter named exactly MainPk would make this a self-assignment.
        MainPk = mainPk;
    }
    public String getSpelling() {
        return Spelling;
    }
    public void setSpelling(String spelling) {
        Spelling = spelling;
    }
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public String getLongDesc() {
        return LongDesc;
    }
    public void setLongDesc(String longDesc) {
        LongDesc = longDesc;
    }
}
