/*
 * Opens the SQLite file questions.db and, when the file is first created, fills it by running each
 * non-blank line of the asset questions.sql as one SQL statement. openDataBase must be called
 * before getPracticeSingleQuestions, because the query reads the database field that only
 * openDataBase sets; called earlier, it fails with a NullPointerException.
 * getPracticeSingleQuestions turns each row of one practice set into a Question, in the column
 * order of its SELECT.
 */
package rk.biologyonelinear;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's question database. It is created on first use by running the asset questions.sql,
 * one statement per line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "questions.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    public void openDataBase() {
        // On the first open this call makes SQLiteOpenHelper run onCreate, so the asset is read
        // here and not in the constructor.
        database = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("questions.sql"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    // Each line must hold one whole statement; a statement wrapped over two lines
                    // would reach execSQL as two incomplete pieces and fail.
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // The exception is rethrown unchecked because the overridden onCreate cannot declare
            // IOException.
            throw new IllegalStateException("Cannot read questions.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The set's questions in question-number order, at most totalQuestions of them. */
    public List<Question> getPracticeSingleQuestions(int practiceSetId, int totalQuestions) {
        List<Question> questions = new ArrayList<>();
        // Example: rows of set 3 numbered 3, 1, 2 with totalQuestions 2 give questions 1 and 2,
        // because ORDER BY is applied before LIMIT. Both arguments are bound as strings, since
        // rawQuery takes a String[].
        Cursor cursor = database.rawQuery("SELECT id, question_number, question, option_a, option_b,"
                + " option_c, option_d, answer, solution FROM questions WHERE practice_set_id = ?"
                + " ORDER BY question_number LIMIT ?",
                new String[]{String.valueOf(practiceSetId), String.valueOf(totalQuestions)});
        while (cursor.moveToNext()) {
            questions.add(new Question(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5),
                    cursor.getString(6), cursor.getString(7), cursor.getString(8)));
        }
        cursor.close();
        return questions;
    }
}
