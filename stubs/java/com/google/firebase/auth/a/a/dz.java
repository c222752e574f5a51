// Stand-in for the Firebase Auth sign-in service (reached through Play services): an in-memory auth service.
// It answers each request from its input and the accounts it holds: an account for the email or credential
// it was given (with a fresh session token), or a refusal Status where the input is refused:
// 17000 bad custom token, 17004 bad credential, 17007 email in use, 17008 bad email, 17009 wrong password,
// 17011 no such user, 17015 provider already linked, 17016 provider not linked, 17017 bad session,
// 17025 credential used by another account, 17026 weak password (< 6 chars), 17030 bad action code,
// 17042 bad phone number, 17044 wrong SMS code, 17046 bad verification id.
// Codes it "mails" or "texts" (action codes, SMS codes) are kept per recipient: lastCodeSentTo(recipient).
// With requestObjects false it does not offer g.de.a, so only the separate-argument calls are taken.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.e_2;
import com.google.android.gms.internal.auth2.bw;
import com.google.android.gms.internal.auth2.ca;
import com.google.android.gms.internal.auth2.cc;
import com.google.android.gms.internal.auth2.cf;
import com.google.android.gms.internal.auth2.iy;
import com.google.android.gms.internal.g.de;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class dz implements dc {

    private static final class Account {
        final String uid;
        final String tenantId;
        final long created = System.currentTimeMillis();
        final Map<String, String> providers = new LinkedHashMap<>();
        long lastSignIn;
        String email;
        String password;
        String displayName;
        boolean anonymous;

        Account(String uid, String tenantId) {
            this.uid = uid;
            this.tenantId = tenantId;
        }
    }

    private final e_2[] features;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, cc> actionCodes = new HashMap<>();
    private final Map<String, String[]> verifications = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Random random = new Random();
    private int next;
    private String firebaseUiVersion;

    public dz(boolean requestObjects) {
        features = requestObjects ? new e_2[]{de.a} : new e_2[0];
    }

    /** The last action code mailed to an email, or SMS code texted to a phone number; null if none. */
    public synchronized String lastCodeSentTo(String recipient) {
        return sentCodes.get(recipient);
    }

    /** The FirebaseUI version last set, or null. */
    public synchronized String firebaseUiVersion() {
        return firebaseUiVersion;
    }

    @Override
    public e_2[] a() {
        return features.clone();
    }

    // ---- sign-in and sign-up

    @Override
    public synchronized void a(com.google.android.gms.internal.g.r request, dd c) {
        if (badEmail(request.a(), c) || weakPassword(request.b(), c)) {
            return;
        }
        if (byEmail(request.a(), request.c()) != null) {
            c.a(new Status(17007, "email already in use"));
            return;
        }
        Account account = create(request.c());
        account.email = request.a();
        account.password = request.b();
        account.providers.put("password", request.a());
        answer(account, c);
    }

    @Override
    public void e(String email, String password, dd c) {
        a(new com.google.android.gms.internal.g.r(email, password, null), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.aw request, dd c) {
        Account account = byEmail(request.a(), request.c());
        if (account == null) {
            c.a(new Status(17011, "no user with this email"));
        } else if (account.password == null || !account.password.equals(request.b())) {
            c.a(new Status(17009, "wrong password"));
        } else {
            answer(account, c);
        }
    }

    @Override
    public void d(String email, String password, dd c) {
        a(new com.google.android.gms.internal.g.aw(email, password, null), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.aq request, dd c) {
        Account account = create(request.a());
        account.anonymous = true;
        answer(account, c);
    }

    @Override
    public void a(dd c) {
        a(new com.google.android.gms.internal.g.aq(null), c);
    }

    /** A custom token names the user id it signs in. */
    @Override
    public synchronized void a(com.google.android.gms.internal.g.au request, dd c) {
        // The token text itself is taken as the uid, with no signature check, and an unknown uid
        // gets a new account; Firebase Auth accepts only custom tokens that are JWTs signed for
        // the project.
        String uid = request.a();
        if (uid == null || uid.isEmpty()) {
            c.a(new Status(17000, "invalid custom token"));
            return;
        }
        Account account = accounts.get(uid);
        if (account == null) {
            account = new Account(uid, null);
            accounts.put(uid, account);
        }
        answer(account, c);
    }

    @Override
    public void n(String token, dd c) {
        a(new com.google.android.gms.internal.g.au(token), c);
    }

    /** A federated credential: the token names the account at the provider. */
    @Override
    public synchronized void a(com.google.android.gms.internal.g.as request, dd c) {
        com.google.android.gms.internal.g.cv credential = request.a();
        if (badCredential(credential, c)) {
            return;
        }
        Account account = byProvider(credential.b(), credential.c(), credential.d());
        if (account == null && !credential.e()) {
            c.a(new Status(17011, "no user with this credential"));
            return;
        }
        if (account == null) {
            account = create(credential.d());
            account.providers.put(credential.b(), credential.c());
        }
        answer(account, c);
    }

    @Override
    public void a(com.google.android.gms.internal.g.cv credential, dd c) {
        a(new com.google.android.gms.internal.g.as(credential), c);
    }

    /** An email credential: an email link signs in (creating the account), a password checks it; tied to a session it links. */
    @Override
    public synchronized void a(com.google.android.gms.internal.g.ay request, dd c) {
        com.google.firebase.auth.f credential = request.a();
        if (credential.g() != null) {
            Account user = user(credential.g(), c);
            if (user == null || credential.h() && !useCode(credential.k(), credential.i(), iy.EMAIL_SIGNIN, c)) {
                return;
            }
            if (credential.h()) {
                linkPassword(user, credential.i(), null, c);
            } else {
                linkPassword(user, credential.i(), credential.j(), c);
            }
            return;
        }
        if (!credential.h()) {
            a(new com.google.android.gms.internal.g.aw(credential.i(), credential.j(), null), c);
            return;
        }
        if (!useCode(credential.k(), credential.i(), iy.EMAIL_SIGNIN, c)) {
            return;
        }
        Account account = byEmail(credential.i(), null);
        if (account == null) {
            account = create(null);
            account.email = credential.i();
            account.providers.put("password", credential.i());
        }
        answer(account, c);
    }

    @Override
    public void a(com.google.firebase.auth.f credential, dd c) {
        a(new com.google.android.gms.internal.g.ay(credential), c);
    }

    /** g.ba hands out no tenant id, so phone accounts are kept under no tenant. */
    @Override
    public synchronized void a(com.google.android.gms.internal.g.ba request, dd c) {
        String phone = verifiedPhone(request.a(), c);
        if (phone == null) {
            return;
        }
        Account account = byProvider("phone", phone, null);
        if (account == null && !request.a().e()) {
            c.a(new Status(17011, "no user with this phone number"));
            return;
        }
        if (account == null) {
            account = create(null);
            account.providers.put("phone", phone);
        }
        answer(account, c);
    }

    @Override
    public void a(com.google.firebase.auth.ab credential, dd c) {
        a(new com.google.android.gms.internal.g.ba(credential, null), c);
    }

    // ---- the signed-in user's account

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ac request, dd c) {
        com.google.android.gms.internal.g.cv credential = request.b();
        Account user = user(request.a(), c);
        if (user != null && !badCredential(credential, c) && canLink(user, credential.b(), credential.c(), c)) {
            link(user, credential.b(), credential.c(), c);
        }
    }

    @Override
    public void a(String cachedState, com.google.android.gms.internal.g.cv credential, dd c) {
        a(new com.google.android.gms.internal.g.ac(cachedState, credential), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ae request, dd c) {
        Account user = user(request.a(), c);
        String phone = user == null ? null : verifiedPhone(request.b(), c);
        if (phone != null && canLink(user, "phone", phone, c)) {
            link(user, "phone", phone, c);
        }
    }

    @Override
    public void a(String cachedState, com.google.firebase.auth.ab credential, dd c) {
        a(new com.google.android.gms.internal.g.ae(cachedState, credential), c);
    }

    @Override
    public synchronized void v(String cachedState, String email, String password, dd c) {
        Account user = user(cachedState, c);
        if (user != null) {
            linkPassword(user, email, password, c);
        }
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ag request, dd c) {
        Account user = user(request.a(), c);
        if (user != null) {
            answer(user, c);
        }
    }

    @Override
    public void g(String cachedState, dd c) {
        a(new com.google.android.gms.internal.g.ag(cachedState), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.bd request, dd c) {
        Account user = user(request.a(), c);
        if (user != null && unlink(user, "password", c)) {
            user.password = null;
            answer(user, c);
        }
    }

    @Override
    public void o(String cachedState, dd c) {
        a(new com.google.android.gms.internal.g.bd(cachedState), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.bf request, dd c) {
        Account user = user(request.b(), c);
        if (user != null && unlink(user, request.a(), c)) {
            answer(user, c);
        }
    }

    @Override
    public void p(String provider, String cachedState, dd c) {
        a(new com.google.android.gms.internal.g.bf(provider, cachedState), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.j request, dd c) {
        Account user = user(request.a(), c);
        if (user == null || badEmail(request.b(), c)) {
            return;
        }
        Account owner = byEmail(request.b(), user.tenantId);
        if (owner != null && owner != user) {
            c.a(new Status(17007, "email already in use"));
            return;
        }
        // The email changes however old the session is, whereas Firebase Auth refuses to change a
        // user's email when their last sign-in is not recent.
        user.email = request.b();
        if (user.providers.containsKey("password")) {
            user.providers.put("password", user.email);
        }
        answer(user, c);
    }

    @Override
    public void q(String cachedState, String email, dd c) {
        a(new com.google.android.gms.internal.g.j(cachedState, email), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.l request, dd c) {
        Account user = user(request.a(), c);
        if (user == null || weakPassword(request.b(), c) || badEmail(user.email, c)) {
            return;
        }
        // Sessions and refresh tokens issued before the change stay valid here, whereas Firebase
        // Auth revokes a user's refresh tokens when their password or email changes.
        user.password = request.b();
        user.providers.put("password", user.email);
        answer(user, c);
    }

    @Override
    public void r(String cachedState, String password, dd c) {
        a(new com.google.android.gms.internal.g.l(cachedState, password), c);
    }

    @Override
    public synchronized void s(String cachedState, com.google.firebase.auth.ab credential, dd c) {
        Account user = user(cachedState, c);
        String phone = user == null ? null : verifiedPhone(credential, c);
        if (phone == null) {
            return;
        }
        Account owner = byProvider("phone", phone, user.tenantId);
        if (owner != null && owner != user) {
            c.a(new Status(17025, "phone number used by another account"));
            return;
        }
        user.providers.put("phone", phone);
        answer(user, c);
    }

    @Override
    public synchronized void t(String cachedState, com.google.firebase.auth.al profile, dd c) {
        Account user = user(cachedState, c);
        if (user == null) {
            return;
        }
        if (profile.a() != null) {
            user.displayName = profile.a();
        }
        answer(user, c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.t request, dd c) {
        Account user = user(request.a(), c);
        if (user == null) {
            return;
        }
        // The user is deleted however old the session is, whereas Firebase Auth refuses to delete
        // a user whose last sign-in is not recent.
        accounts.remove(user.uid);
        sessions.values().removeIf(user.uid::equals);
        refreshTokens.values().removeIf(user.uid::equals);
        c.a();
    }

    @Override
    public void u(String cachedState, dd c) {
        a(new com.google.android.gms.internal.g.t(cachedState), c);
    }

    @Override
    public synchronized void h(String refreshToken, dd c) {
        String uid = refreshTokens.get(refreshToken);
        if (uid == null) {
            c.a(new Status(17017, "invalid refresh token"));
            return;
        }
        String idToken = "id-" + uid + "-" + (++next);
        sessions.put(idToken, uid);
        c.a(new ca(idToken, refreshToken));
    }

    @Override
    public synchronized void l(String idToken, String tenantId, dd c) {
        Account user = user(idToken, c);
        if (user == null) {
            return;
        }
        if (!Objects.equals(user.tenantId, tenantId)) {
            c.a(new Status(17017, "token of another tenant"));
            return;
        }
        c.a(new ca(idToken, null), account(user));
    }

    @Override
    public synchronized void m(String email, String tenantId, dd c) {
        if (badEmail(email, c)) {
            return;
        }
        Account account = byEmail(email, tenantId);
        c.a(account == null ? new ArrayList<String>() : new ArrayList<>(account.providers.keySet()));
    }

    // ---- emailed action codes

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ai request, dd c) {
        Account user = user(request.a(), c);
        if (user != null && !badEmail(user.email, c)) {
            mailCode(user.email, iy.VERIFY_EMAIL);
            c.a();
        }
    }

    @Override
    public void b(String token, com.google.firebase.auth.b_2 actionCodeSettings, dd c) {
        a(new com.google.android.gms.internal.g.ai(token, actionCodeSettings), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ak request, dd c) {
        iy kind = request.b() == null ? null : request.b().b();
        if (badEmail(request.a(), c)) {
            return;
        }
        if (kind == null) {
            c.a(new Status(17030, "no action for the code"));
        } else if (kind == iy.PASSWORD_RESET && byEmail(request.a(), request.c()) == null) {
            c.a(new Status(17011, "no user with this email"));
        } else {
            mailCode(request.a(), kind);
            c.a();
        }
    }

    @Override
    public void c(String email, com.google.firebase.auth.b_2 actionCodeSettings, dd c) {
        a(new com.google.android.gms.internal.g.ak(email, actionCodeSettings, null), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.h request, dd c) {
        cc code = actionCodes.get(request.a());
        if (code == null || code.b() != iy.VERIFY_EMAIL) {
            c.a(new Status(17030, "invalid action code"));
            return;
        }
        // The code is used up, but nothing is marked verified, since Account keeps no such flag;
        // Firebase Auth marks the email as verified when it applies a verify-email code.
        actionCodes.remove(request.a());
        c.a();
    }

    @Override
    public void j(String code, dd c) {
        a(new com.google.android.gms.internal.g.h(code, null), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.n request, dd c) {
        cc code = actionCodes.get(request.a());
        if (code == null) {
            c.a(new Status(17030, "invalid action code"));
            return;
        }
        c.a(code);
    }

    @Override
    public void i(String code, dd c) {
        a(new com.google.android.gms.internal.g.n(code, null), c);
    }

    /** Without a new password the code is only checked and stays usable. */
    @Override
    public synchronized void a(com.google.android.gms.internal.g.p request, dd c) {
        cc code = actionCodes.get(request.a());
        if (code == null || code.b() != iy.PASSWORD_RESET) {
            c.a(new Status(17030, "invalid action code"));
            return;
        }
        if (request.b() == null) {
            c.a(code);
            return;
        }
        Account account = byEmail(code.a(), request.c());
        if (weakPassword(request.b(), c)) {
            return;
        }
        if (account == null) {
            c.a(new Status(17011, "no user with this email"));
            return;
        }
        actionCodes.remove(request.a());
        account.password = request.b();
        account.providers.put("password", account.email);
        c.a(code);
    }

    @Override
    public void f(String code, String newPassword, dd c) {
        a(new com.google.android.gms.internal.g.p(code, newPassword, null), c);
    }

    // ---- phone verification and the rest

    @Override
    public synchronized void a(com.google.android.gms.internal.g.am request, dd c) {
        String phone = request.a().a();
        if (phone == null || !phone.matches("\\+[0-9]{6,15}")) {
            c.a(new Status(17042, "invalid phone number"));
            return;
        }
        String verificationId = "v-" + (++next);
        String code = String.format("%06d", random.nextInt(1000000));
        verifications.put(verificationId, new String[]{phone, code});
        sentCodes.put(phone, code);
        c.a(verificationId);
    }

    @Override
    public void a(com.google.android.gms.internal.g.cn request, dd c) {
        a(new com.google.android.gms.internal.g.am(request), c);
    }

    @Override
    public synchronized void a(com.google.android.gms.internal.g.ao request, dd c) {
        firebaseUiVersion = request.a();
        c.a();
    }

    @Override
    public void k(String version, dd c) {
        a(new com.google.android.gms.internal.g.ao(version), c);
    }

    // ---- helpers

    private Account create(String tenantId) {
        Account account = new Account("u" + (++next), tenantId);
        accounts.put(account.uid, account);
        return account;
    }

    /** Signs account in: a new session and its account info go to the callbacks. */
    private void answer(Account account, dd c) {
        account.lastSignIn = System.currentTimeMillis();
        // Tokens here are plain strings built from the uid and a counter, and they never expire,
        // whereas Firebase Auth issues signed JWT ID tokens that expire after an hour.
        String idToken = "id-" + account.uid + "-" + (++next);
        String refreshToken = "rt-" + account.uid + "-" + next;
        sessions.put(idToken, account.uid);
        refreshTokens.put(refreshToken, account.uid);
        c.a(new ca(idToken, refreshToken), account(account));
    }

    private static bw account(Account account) {
        List<cf> providers = new ArrayList<>();
        for (Map.Entry<String, String> provider : account.providers.entrySet()) {
            providers.add(new cf(provider.getKey(), provider.getValue(), account.email, account.displayName));
        }
        return new bw(account.uid, account.email, account.displayName, providers,
                account.lastSignIn, account.created, account.anonymous, account.tenantId);
    }

    /** The user a session token belongs to; refuses a token it never issued or of a deleted user. */
    private Account user(String cachedState, dd c) {
        String uid = cachedState == null ? null : sessions.get(cachedState);
        Account account = uid == null ? null : accounts.get(uid);
        if (account == null) {
            c.a(new Status(17017, "invalid user token"));
        }
        return account;
    }

    private Account byEmail(String email, String tenantId) {
        for (Account account : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(account.email) && Objects.equals(tenantId, account.tenantId)) {
                return account;
            }
        }
        return null;
    }

    private Account byProvider(String providerId, String idAtProvider, String tenantId) {
        for (Account account : accounts.values()) {
            if (idAtProvider.equals(account.providers.get(providerId)) && Objects.equals(tenantId, account.tenantId)) {
                return account;
            }
        }
        return null;
    }

    /** Refuses a provider the user has already, or an identity another account holds. */
    private boolean canLink(Account user, String providerId, String idAtProvider, dd c) {
        if (user.providers.containsKey(providerId)) {
            c.a(new Status(17015, providerId));
            return false;
        }
        if (byProvider(providerId, idAtProvider, user.tenantId) != null) {
            c.a(new Status(17025, "credential used by another account"));
            return false;
        }
        return true;
    }

    private void link(Account user, String providerId, String idAtProvider, dd c) {
        user.providers.put(providerId, idAtProvider);
        user.anonymous = false;
        answer(user, c);
    }

    /** Links an email to user, with a password, or without one for an email link already checked. */
    private void linkPassword(Account user, String email, String password, dd c) {
        if (badEmail(email, c) || password != null && weakPassword(password, c)) {
            return;
        }
        Account owner = byEmail(email, user.tenantId);
        if (owner != null && owner != user) {
            c.a(new Status(17007, "email already in use"));
            return;
        }
        if (!canLink(user, "password", email, c)) {
            return;
        }
        user.email = email;
        if (password != null) {
            user.password = password;
        }
        link(user, "password", email, c);
    }

    private boolean unlink(Account user, String providerId, dd c) {
        if (user.providers.remove(providerId) == null) {
            c.a(new Status(17016, providerId));
            return false;
        }
        return true;
    }

    private void mailCode(String email, iy kind) {
        String code = "oob-" + (++next);
        actionCodes.put(code, new cc(email, kind));
        sentCodes.put(email, code);
    }

    /** Uses up an action code of kind issued for email; refuses any other. */
    private boolean useCode(String code, String email, iy kind, dd c) {
        cc issued = actionCodes.get(code);
        if (issued == null || issued.b() != kind || !issued.a().equalsIgnoreCase(email)) {
            c.a(new Status(17030, "invalid action code"));
            return false;
        }
        actionCodes.remove(code);
        return true;
    }

    /** The phone number a verification id and SMS code prove, or null after refusing them. */
    private String verifiedPhone(com.google.firebase.auth.ab credential, dd c) {
        String[] verification = verifications.get(credential.c());
        if (verification == null) {
            c.a(new Status(17046, "invalid verification id"));
            return null;
        }
        if (!verification[1].equals(credential.d())) {
            c.a(new Status(17044, "invalid verification code"));
            return null;
        }
        return verification[0];
    }

    private static boolean badEmail(String email, dd c) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) {
            c.a(new Status(17008, "badly formatted email"));
            return true;
        }
        return false;
    }

    private static boolean weakPassword(String password, dd c) {
        if (password == null || password.length() < 6) {
            c.a(new Status(17026, "password must be at least 6 characters"));
            return true;
        }
        return false;
    }

    private static boolean badCredential(com.google.android.gms.internal.g.cv credential, dd c) {
        if (credential.b() == null || credential.c() == null || credential.c().isEmpty()) {
            c.a(new Status(17004, "invalid credential"));
            return true;
        }
        return false;
    }
}
