/*
 * Holds one row of the questions table in final fields that the constructor sets once and only
 * getters read; DatabaseHelper builds each one from a cursor row.
 */
package rk.biologyonelinear;

/** One stored question of a practice set, with its four options and answer letter. */
public class Question {

    private final int id;
    /**
     * This is the question's number within its practice set and sets the order of the query; id is
     * the row key and can differ from it.
     */
    private final int questionNumber;
    private final String questionString;
    private final String optionA, optionB, optionC, optionD;
    /**
     * The answer is stored as given. The tests treat it as an option letter, but nothing here
     * checks that it names one of the four options.
     */
    private final String answer;
    private final String solution;

    public Question(int id, int questionNumber, String questionString, String optionA, String optionB,
                    String optionC, String optionD, String answer, String solution) {
        this.id = id;
        this.questionNumber = questionNumber;
        this.questionString = questionString;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.solution = solution;
    }

    public int getID() {
        return id;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionString() {
        return questionString;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSolution() {
        return solution;
    }
}
