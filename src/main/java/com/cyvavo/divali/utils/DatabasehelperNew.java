/*
 * Defines the SQLite schema of divali.db at version 1. It has a quiz table with a question, four
 * answers and the right answer, and a vocabulary table with a key, a spelling and two
 * descriptions.
 */
package com.cyvavo.divali.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: one table for QuizQuestionlist and one for Vocabullary.
 */
public class DatabasehelperNew extends SQLiteOpenHelper {

    public DatabasehelperNew(Context context) {
        super(context, "divali.db", null, 1);
    }

    /**
     * Opening a writable database creates the file and runs onCreate if the file is missing, and
     * close releases it straight away.
     */
    public void createDataBase() {
        getWritableDatabase();
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QuizQuestionlist (id INTEGER PRIMARY KEY, strQuestion TEXT,"
                + " strAns_A TEXT, strAns_B TEXT, strAns_C TEXT, strAns_D TEXT, rightAns TEXT)");
        db.execSQL("CREATE TABLE Vocabullary (id INTEGER PRIMARY KEY, MainPk TEXT, Spelling TEXT,"
                + " Description TEXT, LongDesc TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
