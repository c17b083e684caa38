// Part of the sign-in stand-in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito;
// Cognito is a sign-in service, not rebuilt): the user pool tokens of a signed-in session, as the app
// reads them.
package com.amplifyframework.auth.cognito;

public final class AWSCognitoUserPoolTokens {

    private final String accessToken;
    private final String refreshToken;

    public AWSCognitoUserPoolTokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
