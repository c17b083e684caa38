// Sign-in stand-in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito; Cognito is a
// sign-in service, not rebuilt): an AuthPlugin for the served Amplify core that keeps the accounts and the
// signed-in session of this process in memory. Codes it issues (sign-up confirmation, password reset) are
// written to the log under the tag "AWSCognitoAuthPlugin" for a person or a test to type in. Failures carry
// an AmazonServiceException cause, which the app reads its error text from. Social web sign-in signs in,
// at once, an account held for that provider; the calls the app never makes fail. With the system property
// "cognito.autoConfirmSignUp" set to true the pool confirms a new account at sign-up (as a user pool whose
// pre-sign-up trigger auto-confirms does): no code is sent and the result is complete.
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.AmazonServiceException;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AWSCognitoAuthPlugin extends AuthPlugin<Void> {

    private static final String TAG = "AWSCognitoAuthPlugin";

    private final Map<String, Account> accounts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Account signedIn;
    private AWSCognitoUserPoolTokens tokens;
    private Account resetting;

    private static final class Account {
        final String userId = UUID.randomUUID().toString();
        final String username;
        String password;
        final List<AuthUserAttribute> attributes;
        boolean confirmed;
        String code;

        Account(String username, String password, List<AuthUserAttribute> attributes) {
            this.username = username;
            this.password = password;
            this.attributes = attributes;
        }

        AuthUser user() {
            return new AuthUser(userId, username);
        }

        /**
         * Always reports email delivery, to the account's email attribute if it has one and
         * otherwise to the username, and unmasked; a real user pool reports the medium it actually
         * used and a masked destination.
         */
        AuthCodeDeliveryDetails delivery() {
            String destination = username;
            for (AuthUserAttribute attribute : attributes) {
                if (attribute.getKey().equals(AuthUserAttributeKey.email())) destination = attribute.getValue();
            }
            return new AuthCodeDeliveryDetails(destination, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL);
        }
    }

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        // Nothing to read: there is no user pool to reach.
    }

    @Override
    public Void getEscapeHatch() {
        // Always null here, unlike the library's plugin, whose escape hatch hands out its
        // underlying Cognito client.
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed string, whereas the library's plugin reports the version of the build it ships
        // in.
        return "1.35.1";
    }

    private static AmazonServiceException serviceError(String errorCode, String errorMessage) {
        AmazonServiceException exception = new AmazonServiceException(errorMessage);
        exception.setErrorCode(errorCode);
        exception.setStatusCode(400);
        exception.setServiceName("AmazonCognitoIdentityProvider");
        return exception;
    }

    private void issueCode(Account account, String purpose) {
        account.code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        Log.i(TAG, purpose + " code for " + account.username + ": " + account.code);
    }

    private void startSession(Account account) {
        signedIn = account;
        // Both tokens are random UUID strings, not the signed JWTs a user pool issues, so code
        // that decodes them or reads their claims gets nothing it could use.
        tokens = new AWSCognitoUserPoolTokens(UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }

    private static AuthSignInResult signInDone() {
        return new AuthSignInResult(true,
                new AuthNextSignInStep(AuthSignInStep.DONE, Collections.<String, String>emptyMap(), null));
    }

    @Override
    public synchronized void signUp(String username, String password, AuthSignUpOptions options,
                                    Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        if (accounts.containsKey(username)) {
            onError.accept(new AuthException.UsernameExistsException(
                    serviceError("UsernameExistsException", "An account with the given email already exists.")));
            return;
        }
        Account account = new Account(username, password, new ArrayList<>(options.getUserAttributes()));
        accounts.put(username, account);
        if (Boolean.getBoolean("cognito.autoConfirmSignUp")) {
            account.confirmed = true;
            onSuccess.accept(new AuthSignUpResult(true,
                    new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.<String, String>emptyMap(), null),
                    account.user()));
            return;
        }
        issueCode(account, "Sign-up confirmation");
        onSuccess.accept(new AuthSignUpResult(false,
                new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.<String, String>emptyMap(),
                        account.delivery()),
                account.user()));
    }

    @Override
    public synchronized void confirmSignUp(String username, String confirmationCode,
                                           Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        Account account = accounts.get(username);
        if (account == null) {
            onError.accept(new AuthException.UserNotFoundException(
                    serviceError("UserNotFoundException", "Username/client id combination not found.")));
        } else if (account.confirmed) {
            onError.accept(new AuthException.NotAuthorizedException(
                    serviceError("NotAuthorizedException", "User cannot be confirmed. Current status is CONFIRMED")));
        } else if (!confirmationCode.equals(account.code)) {
            onError.accept(new AuthException.CodeMismatchException(
                    serviceError("CodeMismatchException", "Invalid verification code provided, please try again.")));
        } else {
            account.confirmed = true;
            account.code = null;
            onSuccess.accept(new AuthSignUpResult(true,
                    new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.<String, String>emptyMap(), null),
                    account.user()));
        }
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode, AuthConfirmSignUpOptions options,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        // The options are dropped, so any client metadata they carry never reaches a confirmation
        // step, unlike the library, which forwards it to the pool.
        confirmSignUp(username, confirmationCode, onSuccess, onError);
    }

    @Override
    public synchronized void signIn(String username, String password,
                                    Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        Account account = accounts.get(username);
        if (account == null || account.password == null || !account.password.equals(password)) {
            onError.accept(new AuthException.NotAuthorizedException(
                    serviceError("NotAuthorizedException", "Incorrect username or password.")));
        } else if (!account.confirmed) {
            onError.accept(new AuthException.UserNotConfirmedException(
                    serviceError("UserNotConfirmedException", "User is not confirmed.")));
        } else {
            startSession(account);
            onSuccess.accept(signInDone());
        }
    }

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        // The options are ignored: neither the auth flow nor the client metadata they set changes
        // how the password is checked.
        signIn(username, password, onSuccess, onError);
    }

    @Override
    public synchronized void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                                   Consumer<AuthSignInResult> onSuccess,
                                                   Consumer<AuthException> onError) {
        String username = provider.getProviderKey();
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account(username, null, new ArrayList<AuthUserAttribute>());
            account.confirmed = true;
            accounts.put(username, account);
        }
        startSession(account);
        onSuccess.accept(signInDone());
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AuthWebUISignInOptions options,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        // The options are ignored, so scopes, browser choice and other web UI settings have no
        // effect, since no browser is opened here.
        signInWithSocialWebUI(provider, callingActivity, onSuccess, onError);
    }

    @Override
    public void handleWebUISignInResponse(Intent intent) {
        // Social sign-in completes at once here, so no web UI response is ever pending.
        Log.i(TAG, "No web UI sign-in is pending; response ignored");
    }

    @Override
    public synchronized void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        if (signedIn == null) {
            onSuccess.accept(new AWSCognitoAuthSession(false,
                    AuthSessionResult.<AWSCognitoUserPoolTokens>failure(new AuthException.SignedOutException())));
        } else {
            onSuccess.accept(new AWSCognitoAuthSession(true, AuthSessionResult.success(tokens)));
        }
    }

    @Override
    public synchronized void resetPassword(String username, Consumer<AuthResetPasswordResult> onSuccess,
                                           Consumer<AuthException> onError) {
        Account account = accounts.get(username);
        if (account == null || account.password == null) {
            onError.accept(new AuthException.UserNotFoundException(
                    serviceError("UserNotFoundException", "Username/client id combination not found.")));
            return;
        }
        resetting = account;
        issueCode(account, "Password reset");
        onSuccess.accept(new AuthResetPasswordResult(false,
                new AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE,
                        Collections.<String, String>emptyMap(), account.delivery())));
    }

    @Override
    public void resetPassword(String username, AuthResetPasswordOptions options,
                              Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        // The options are ignored, so any client metadata meant for the pool's triggers is lost.
        resetPassword(username, onSuccess, onError);
    }

    @Override
    public synchronized void confirmResetPassword(String newPassword, String confirmationCode, Action onSuccess,
                                                  Consumer<AuthException> onError) {
        if (resetting == null || !confirmationCode.equals(resetting.code)) {
            onError.accept(new AuthException.CodeMismatchException(
                    serviceError("CodeMismatchException", "Invalid verification code provided, please try again.")));
            return;
        }
        resetting.password = newPassword;
        resetting.code = null;
        resetting = null;
        onSuccess.call();
    }

    @Override
    public void confirmResetPassword(String newPassword, String confirmationCode,
                                     AuthConfirmResetPasswordOptions options, Action onSuccess,
                                     Consumer<AuthException> onError) {
        confirmResetPassword(newPassword, confirmationCode, onSuccess, onError);
    }

    @Override
    public synchronized void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess,
                                                 Consumer<AuthException> onError) {
        if (signedIn == null) {
            onError.accept(new AuthException.SignedOutException());
        } else {
            // Gives back only the attributes passed at sign-up, as a copy, so a social account
            // gets an empty list; a real pool also returns attributes it keeps itself, such as sub
            // and email_verified.
            onSuccess.accept(new ArrayList<>(signedIn.attributes));
        }
    }

    @Override
    public synchronized AuthUser getCurrentUser() {
        return signedIn == null ? null : signedIn.user();
    }

    @Override
    public synchronized void signOut(Action onSuccess, Consumer<AuthException> onError) {
        signedIn = null;
        tokens = null;
        onSuccess.call();
    }

    @Override
    public void signOut(AuthSignOutOptions options, Action onSuccess, Consumer<AuthException> onError) {
        // The options are ignored, so a global sign-out only clears this process's session,
        // whereas the library would also revoke the user's tokens on the pool for every device.
        signOut(onSuccess, onError);
    }

    // Calls the app never makes.

    private static AuthException notOffered(String call) {
        return new AuthException(call + " is not offered by the sign-in stand-in",
                "Use the calls the app makes: sign up, confirm, sign in, session, attributes, password reset, sign out");
    }

    @Override
    public void resendSignUpCode(String username, AuthResendSignUpCodeOptions options,
                                 Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("resendSignUpCode"));
    }

    @Override
    public void resendSignUpCode(String username, Consumer<AuthSignUpResult> onSuccess,
                                 Consumer<AuthException> onError) {
        onError.accept(notOffered("resendSignUpCode"));
    }

    @Override
    public void confirmSignIn(String confirmationCode, AuthConfirmSignInOptions options,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("confirmSignIn"));
    }

    @Override
    public void confirmSignIn(String confirmationCode, Consumer<AuthSignInResult> onSuccess,
                              Consumer<AuthException> onError) {
        onError.accept(notOffered("confirmSignIn"));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, Consumer<AuthSignInResult> onSuccess,
                                Consumer<AuthException> onError) {
        onError.accept(notOffered("signInWithWebUI"));
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("signInWithWebUI"));
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("rememberDevice"));
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("forgetDevice"));
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("forgetDevice"));
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("fetchDevices"));
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, Action onSuccess,
                               Consumer<AuthException> onError) {
        onError.accept(notOffered("updatePassword"));
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options,
                                    Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("updateUserAttribute"));
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, Consumer<AuthUpdateAttributeResult> onSuccess,
                                    Consumer<AuthException> onError) {
        onError.accept(notOffered("updateUserAttribute"));
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes, AuthUpdateUserAttributesOptions options,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notOffered("updateUserAttributes"));
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notOffered("updateUserAttributes"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    AuthResendUserAttributeConfirmationCodeOptions options,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notOffered("resendUserAttributeConfirmationCode"));
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notOffered("resendUserAttributeConfirmationCode"));
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode, Action onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notOffered("confirmUserAttribute"));
    }

    @Override
    public void deleteUser(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered("deleteUser"));
    }
}
