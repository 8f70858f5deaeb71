/*
 * Mutable record of one multiple-choice question with four answer texts and a right answer. Each
 * field is read and written through plain accessors with no validation or copying.
 */
package com.cyvavo.divali.utils;

public class QuizQuestionlist {

    /**
     * Package-private fields; id defaults to 0 and the Strings to null until they are set.
     */
    int id;
    String strQuestion;
    String strAns_A;
    String strAns_B;
    String strAns_C;
    String strAns_D;
    /**
     * Stored as free text; nothing here checks that it matches one of the four answers, so how it
     * is compared to a choice is left to callers.
     */
    String rightAns;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStrQuestion() {
        return strQuestion;
    }

    public void setStrQuestion(String strQuestion) {
        this.strQuestion = strQuestion;
    }

    public String getStrAns_A() {
        return strAns_A;
    }

    public void setStrAns_A(String strAns_A) {
        this.strAns_A = strAns_A;
    }

    public String getStrAns_B() {
        return strAns_B;
    }

    public void setStrAns_B(String strAns_B) {
        this.strAns_B = strAns_B;
    }

    public String getStrAns_C() {
        return strAns_C;
    }

    public void setStrAns_C(String strAns_C) {
        this.strAns_C = strAns_C;
    }

    public String getStrAns_D() {
        return strAns_D;
    }

    public void setStrAns_D(String strAns_D) {
        this.strAns_D = strAns_D;
    }

    public String getRightAns() {
        return rightAns;
    }

    public void setRightAns(String rightAns) {
        this.rightAns = rightAns;
    }
}
