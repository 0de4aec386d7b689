/*
 * Accepts a password only if it has 8 to 80 characters inclusive and at least one lowercase
 * letter, one uppercase letter and one digit, checked in that order with the StringUtils helpers.
 */
package app.util;

import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;

public class PasswordValidation implements SimpleCustomValidation {
    @Override
    public boolean compare(String mText) {
        if(mText.length()<8 || mText.length()>80){
            return false;
        } else if(!StringUtils.hasLowercase(mText)){
            return false;
        } else if(!StringUtils.hasUppercase(mText)){
            return false;
        } else if(!StringUtils.hasDigit(mText)){
            return false;
        }

        return true;
    }
}
