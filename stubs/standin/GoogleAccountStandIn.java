package standin;

import android.accounts.Account;
import android.content.Context;

import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.zbn;

/**
 * Stand-in for Google sign-in through Play services, which this machine lacks: put in
 * DriveClient.accounts, it has no account until a run or test calls signIn, and then hands out a
 * token that names the account (the Drive stand-in keeps each token's files apart). The account
 * is also kept where Play services' sign-in keeps it (play-services-auth 21.1.1's store, class
 * zbn), so GoogleSignIn.getLastSignedInAccount returns it too.
 */
public class GoogleAccountStandIn implements DriveClient.Accounts {
    private GoogleSignInAccount account;

    public void signIn(Context context, String email) {
        account = GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
        zbn.zbc(context).zbe(DriveClient.getSignInOptions(), account);
    }

    @Override
    public GoogleSignInAccount getAccount(Context context) {
        return account;
    }

    @Override
    public String getToken(Context context, GoogleSignInAccount account) {
        return "token-" + account.getEmail();
    }

    @Override
    public void signOut(Context context) {
        account = null;
        zbn.zbc(context).zbd();
    }
}
