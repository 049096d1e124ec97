/*
 * Wraps one String passed to the constructor and read back by getValue.
 */
package h.s.a.model;

/**
 * 值持有者。
 * **/
public class ValueHolder {

    public String value;

    public ValueHolder(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
