// Part of the sign-in stand-in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito;
// Cognito is a sign-in service, not rebuilt): the session AWSCognitoAuthPlugin.fetchAuthSession gives,
// with the user pool tokens (a failure while signed out).
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSessionResult;

public final class AWSCognitoAuthSession extends AuthSession {

    private final AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokens;

    public AWSCognitoAuthSession(boolean isSignedIn, AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokens) {
        super(isSignedIn);
        this.userPoolTokens = userPoolTokens;
    }

    public AuthSessionResult<AWSCognitoUserPoolTokens> getUserPoolTokens() {
        return userPoolTokens;
    }
}
