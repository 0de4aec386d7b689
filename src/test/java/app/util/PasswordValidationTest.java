/*
 * Wires AwesomeValidation in BASIC style over three EditTexts. The e-mail is checked against
 * Patterns.EMAIL_ADDRESS, the password and the confirmation against one shared PasswordValidation,
 * and the confirmation also against the password's text. Each submit sets all three fields and
 * builds a new validator; validate() reports whether every rule passed and leaves a failed rule's
 * message as that field's error. The second test calls PasswordValidation.compare directly to pin
 * its length and character rules.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Patterns;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: the registration form's checks, wired as RegistrationFragment.submit wires them. */
@RunWith(RobolectricTestRunner.class)
public class PasswordValidationTest {
    private final EditText email = new EditText(RuntimeEnvironment.getApplication());
    private final EditText password = new EditText(RuntimeEnvironment.getApplication());
    private final EditText confirm = new EditText(RuntimeEnvironment.getApplication());

    private boolean submit(String mail, String pass, String again) {
        email.setText(mail);
        password.setText(pass);
        confirm.setText(again);
        AwesomeValidation validator = new AwesomeValidation(ValidationStyle.BASIC);
        validator.addValidation(email, Patterns.EMAIL_ADDRESS, "login");
        PasswordValidation passwordValidator = new PasswordValidation();
        validator.addValidation(password, passwordValidator, "password");
        validator.addValidation(confirm, passwordValidator, "password");
        // The lambda reads the password field when validate runs, so it compares against the text
        // submit has just set.
        validator.addValidation(confirm, text -> text.equals(password.getText().toString()), "confirm");
        return validator.validate();
    }

    @Test
    public void aBadEmailOrWeakPasswordStopsTheFormAndMarksTheField() {
        assertFalse(submit("jan.novak@", "Heslo1234", "Heslo1234"));
        // The failing e-mail rule puts its message on the e-mail field, while the valid password
        // carries no error.
        assertEquals("login", email.getError().toString());
        assertNull(password.getError());

        assertFalse(submit("jan@example.cz", "heslo1234", "heslo1234")); // no capital letter
        assertNull(email.getError());
        assertEquals("password", password.getError().toString());

        // Both passwords pass the password rule on their own; only the equality rule fails, which
        // marks the confirmation field.
        assertFalse(submit("jan@example.cz", "Heslo1234", "Heslo12345"));
        assertEquals("confirm", confirm.getError().toString());

        assertTrue(submit("jan@example.cz", "Heslo1234", "Heslo1234"));
        // The error set on the confirmation by the previous call is gone once everything passes.
        assertNull(confirm.getError());
    }

    @Test
    public void passwordNeedsEightToEightyCharsWithLowerUpperAndDigit() {
        PasswordValidation rule = new PasswordValidation();
        // Five characters, under the minimum of eight.
        assertFalse(rule.compare("Hes1o"));
        // No lower-case letter.
        assertFalse(rule.compare("HESLO1234"));
        // No digit.
        assertFalse(rule.compare("HesloHeslo"));
        // 6 + 75 = 81 characters, one over the limit.
        assertFalse(rule.compare("Heslo1" + "x".repeat(75)));
        // 6 + 74 = 80 characters, the limit itself, passes.
        assertTrue(rule.compare("Heslo1" + "x".repeat(74)));
    }
}
