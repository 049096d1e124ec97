/*
 * Plain holder of a number, value, label and flag, read through getters.
 */
package app.model;

public class Record {
    public int number;
    public int value;
    public String label;
    public boolean flagged;

    public Record() {
    }

    public int getNumber() {
        return number;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Only this constructor sets flagged true. The no-argument and label forms leave it false.
     */
    public Record(int value) {
        this.value = value;
        this.flagged = true;
    }

    public Record(String label, int number) {
        this.label = label;
        this.number = number;
    }
}
