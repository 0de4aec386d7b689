// Replacement for AwesomeValidation (not served): a custom rule over a field's text.
package com.basgeekball.awesomevalidation.utility.custom;

public interface SimpleCustomValidation {
    boolean compare(String input);
}
