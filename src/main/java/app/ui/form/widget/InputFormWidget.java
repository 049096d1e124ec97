/*
 * Holds the state of one text-input entry in a form: its label, hint, text, input type, length
 * limit and required flag, the bound EditText, and an optional temporary file with a selected
 * index. Setters return the widget so calls can be chained. clearTempFile deletes the temporary
 * file and resets the file-related state, but only when hasTempFile is set.
 */
package app.ui.form.widget;

import android.text.InputType;
import android.widget.EditText;

import com.meltevel.community.common.weiget.form.FormWidgetType;

import java.io.File;

public class InputFormWidget extends FormWidget {
    public String label, hint, text;
    /**
     * inputType starts as plain text. maxLength starts at -1, and this class has no setter for it.
     */
    public int inputType = InputType.TYPE_CLASS_TEXT, maxLength = -1;
    public boolean required, hasTempFile;
    public int selectedIndex;
    public File tempFile;
    public EditText editText;

    public InputFormWidget() {
        super(FormWidgetType.Input);
    }

    /**
     * Only the hint and input type are set here; label and text stay null.
     */
    public InputFormWidget(String hint, int inputType) {
        super(FormWidgetType.Input);
        this.hint = hint;
        this.inputType = inputType;
    }

    public InputFormWidget clearTempFile() {
        // The flag guards the delete, so setHasTempFile(true) needs a non-null file from
        // setTempFile, or the delete call throws NullPointerException.
        if (hasTempFile) {
            // The boolean result of delete is ignored, so the fields below are reset even if the
            // file could not be removed.
            tempFile.delete();
            tempFile = null;
            hasTempFile = false;
            // The selected index goes back to 0 together with the file.
            selectedIndex = 0;
        }
        return this;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public File getTempFile() {
        return tempFile;
    }

    public String getLabel() {
        return label;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getHint() {
        return hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getText() {
        return text;
    }

    public int getInputType() {
        return inputType;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean hasTempFile() {
        return hasTempFile;
    }

    public InputFormWidget setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public InputFormWidget setTempFile(File tempFile) {
        this.tempFile = tempFile;
        return this;
    }

    public InputFormWidget setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public InputFormWidget setHasTempFile(boolean hasTempFile) {
        this.hasTempFile = hasTempFile;
        return this;
    }

    public InputFormWidget setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public InputFormWidget setText(String text) {
        this.text = text;
        return this;
    }

    public InputFormWidget setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
}
