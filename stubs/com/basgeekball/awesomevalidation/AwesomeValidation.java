// Replacement for AwesomeValidation (not served): rules added per field (regex or custom); validate()
// checks them all, marks each failing field with the message of its first failing rule and returns false.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<EditText> fields = new ArrayList<>();
    private final List<SimpleCustomValidation> rules = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    /** BASIC is the only style: errors go on the fields themselves. */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText field, Pattern pattern, String message) {
        addValidation(field, text -> pattern.matcher(text).matches(), message);
    }

    public void addValidation(EditText field, SimpleCustomValidation rule, String message) {
        fields.add(field);
        rules.add(rule);
        messages.add(message);
    }

    public boolean validate() {
        Set<EditText> failed = new LinkedHashSet<>();
        for (int i = 0; i < fields.size(); i++) {
            EditText field = fields.get(i);
            if (failed.contains(field)) continue;
            if (!rules.get(i).compare(field.getText().toString())) {
                failed.add(field);
                field.setError(messages.get(i));
            }
        }
        for (EditText field : fields) {
            if (!failed.contains(field)) field.setError(null);
        }
        return failed.isEmpty();
    }
}
