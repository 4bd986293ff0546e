/*
 * Holds a list of quiz questions, each a mutable Question with a number, a type code, question
 * text, three options, an answer and an explanation. The wrapper stores the list as passed and
 * only rejects null. Each Question rejects null strings both in its constructor and in every
 * string setter, so its string getters never return null.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 문제들이 들어가는 목록 클래스
 */
public final class QuestionList {

public QuestionList(List<Question> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        }

    private final List<Question> list;
    public final List<Question> getList() {
        return list;
    }

/**
 * Serializable, so a single Question can go through Java serialization on its own, while
 * QuestionList itself is not Serializable.
 */
public static final class Question implements Serializable {
private int no;
private int qType;
private String question;
private String optionA;
private String optionB;
private String optionC;
private String answer;
private String explain;

/**
 * Parameters a, b and c fill optionA, optionB and optionC in that order; the two int fields accept
 * any value, including zero or negative.
 */
public Question(int no, int qType, String question, String a, String b, String c, String answer, String explain) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(a, "a");
Intrinsics.checkNotNullParameter(b, "b");
Intrinsics.checkNotNullParameter(c, "c");
Intrinsics.checkNotNullParameter(answer, "answer");
Intrinsics.checkNotNullParameter(explain, "explain");
this.no = no;
this.qType = qType;
this.question = question;
this.optionA = a;
this.optionB = b;
this.optionC = c;
this.answer = answer;
this.explain = explain;
}

public final int getNo() {
        return no;
        }

public final void setNo(int no) {
        this.no = no;
        }

public final int getQType() {
        return qType;
        }

public final void setQType(int qType) {
        this.qType = qType;
        }

public final String getQuestion() {
        return question;
        }

public final void setQuestion(String question) {
        // The check runs before the assignment, so a null argument throws and leaves the old text
        // in place; every other string setter follows the same rule.
        Intrinsics.checkNotNullParameter(question, "<set-?>");
        this.question = question;
        }

public final String getA() {
        return optionA;
        }

public final void setA(String a) {
        Intrinsics.checkNotNullParameter(a, "<set-?>");
        this.optionA = a;
        }

public final String getB() {
        return optionB;
        }

public final void setB(String b) {
        Intrinsics.checkNotNullParameter(b, "<set-?>");
        this.optionB = b;
        }

public final String getC() {
        return optionC;
        }

public final void setC(String c) {
        Intrinsics.checkNotNullParameter(c, "<set-?>");
        this.optionC = c;
        }

public final String getAnswer() {
        return answer;
        }

public final void setAnswer(String answer) {
        Intrinsics.checkNotNullParameter(answer, "<set-?>");
        this.answer = answer;
        }

public final String getExplain() {
        return explain;
        }

public final void setExplain(String explain) {
        Intrinsics.checkNotNullParameter(explain, "<set-?>");
        this.explain = explain;
        }
        }
}
