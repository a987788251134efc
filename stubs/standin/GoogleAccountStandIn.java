package standin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.zbn;

/**
 * Stand-in for Google sign-in through Play services, which this machine lacks. answer gives what
 * Play services' sign-in screen (play-services-auth 21.1.1's SignInHubActivity, which the app's
 * sign-in intent starts) gives once an account is chosen: it keeps the account with the intent's
 * sign-in options in Play services' sign-in store (class zbn, which
 * GoogleSignIn.getLastSignedInAccount reads) and returns it as the screen's result data. Put in
 * DriveClient.accounts, it reads the account from that store and hands out a token that names the
 * account (the Drive stand-in keeps each token's files apart).
 */
public class GoogleAccountStandIn implements DriveClient.Accounts {

    /**
     * The result data of the sign-in screen that the intent started, once the account with the
     * email is chosen; its result code is Activity.RESULT_OK.
     */
    public static Intent answer(Context context, Intent signIn, String email) {
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
        SignInConfiguration config = signIn.getBundleExtra("config").getParcelable("config");
        zbn.zbc(context).zbe(config.zba(), account);
        return new Intent().putExtra("googleSignInAccount", account);
    }

    @Override
    public GoogleSignInAccount getAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    @Override
    public String getToken(Context context, GoogleSignInAccount account) {
        return "token-" + account.getEmail();
    }

    @Override
    public void signOut(Context context) {
        zbn.zbc(context).zbd();
    }
}
