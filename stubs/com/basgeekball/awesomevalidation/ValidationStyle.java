// Replacement for AwesomeValidation (not served): how failures are shown. BASIC sets the error on the field.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
