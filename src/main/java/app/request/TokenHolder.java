/*
 * Holds one String token passed to the constructor and returned by getToken.
 */
package app.request;

public class TokenHolder {
    String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
