/*
 * Drives the auth calls through p, built by df.a over a dj that wraps a dz service, and checks
 * both the returned objects and what reaches the Session callback. Most calls take the app, their
 * arguments and the Session. A success is read back through d().a(), and a failure through code(),
 * which reads the status code from the cw that c() returns. Within one test the calls share
 * service state: accounts signed up earlier, codes the service records as sent, and each user's
 * linked providers. Each check of session.answers shows whether a refused call stopped before any
 * answer reached the app's side.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth2.ca;
import com.google.android.gms.internal.auth2.cn;
import com.google.android.gms.internal.auth2.iy;
import com.google.android.gms.k.l;
import com.google.firebase.auth.ab;
import com.google.firebase.auth.b_2;
import com.google.firebase.auth.d_2;
import com.google.firebase.auth.f;
import com.google.firebase.auth.internal.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthCallsTest {
    private static final String ANN = "ann@example.com";
    private static final String BOB = "bob@example.com";

    /** The app's side: keeps each answered user's session, records failures of the user's session. */
    private static final class Session implements com.google.firebase.auth.internal.l {
        int answers;
        x last;
        final List<Integer> sessionFailures = new ArrayList<>();

        @Override
        public void a(ca token, com.google.firebase.auth.t user) {
            answers++;
            last = (x) user;
            ((x) user).a(token);
        }

        @Override
        public void a(Status status) {
            sessionFailures.add(status.getStatusCode());
        }
    }

    /**
     * The same service instance is kept so tests can read back the codes it sent with
     * lastCodeSentTo.
     */
    private final dz service = new dz(true);
    private final p auth = df.a(RuntimeEnvironment.getApplication(), new dj(service));
    private final com.google.firebase.d_2 app = new com.google.firebase.d_2("app");
    private final Session session = new Session();

    /**
     * Fails the test if b() reports success, then reads the status code of the cw that c()
     * returns.
     */
    private static int code(l<?> task) {
        assertFalse("task should have failed", task.b());
        return ((cw) task.c()).a().getStatusCode();
    }

    /**
     * Every sign-up uses the password "secret1", which the sign-in and reauthentication checks
     * below rely on.
     */
    private x signUp(p api, String email) {
        return (x) api.a(app, email, "secret1", null, session).d().a();
    }

    @Test
    public void signUpGoesThroughTheServiceToTheCallbackAndTheTaskResult() {
        l<com.google.firebase.auth.e> task = auth.a(app, ANN, "secret1", null, session);
        x user = (x) task.d().a();
        assertEquals(ANN, user.e());
        assertEquals(Collections.singletonList("password"), user.d());
        assertEquals(1, session.answers);
        assertTrue(user.q().startsWith("id-" + user.a()));
        // Signing up the same email again is expected to fail with 17007, and signing in with a
        // wrong password with 17009.
        assertEquals(17007, code(auth.a(app, ANN, "secret1", null, session)));
        assertEquals(17009, code(auth.b(app, ANN, "wrong-1", null, session)));
        // Signing in returns the same a() as the signed-up user, so both calls reach one account.
        assertEquals(user.a(), auth.b(app, ANN, "secret1", null, session).d().a().a());
        assertTrue(auth.a(app, user, new com.google.firebase.auth.al("Ann"), session).b());
        // The profile change reaches the app through the Session callback, so session.last shows
        // the new name.
        assertEquals("Ann", session.last.f());
    }

    @Test
    public void aServiceWithoutRequestObjectsGetsTheSeparateArgumentCalls() {
        // With dz(false), the same sign-up, sign-in and link calls must give the same results as
        // with dz(true).
        p legacy = df.a(RuntimeEnvironment.getApplication(), new dj(new dz(false)));
        x user = signUp(legacy, ANN);
        assertEquals(user.a(), legacy.b(app, ANN, "secret1", null, session).d().a().a());
        assertEquals(Arrays.asList("password", "google.com"),
                legacy.a(app, user, new d_2("google.com", "g-1"), session).d().a().d());
    }

    @Test
    public void linkRefusesAnAlreadyLinkedProviderBeforeSendingAndPicksTheRequestByCredential() {
        x user = signUp(auth, ANN);
        int answers = session.answers;
        // Linking a second password to an account that already has one fails with 17015, and the
        // unchanged answer count shows nothing reached the Session.
        assertEquals(17015, code(auth.a(app, user, (d_2) f.b(ANN, "secret2"), session)));
        assertEquals(answers, session.answers);

        // With no credential this call yields a user whose c() is true; linking an email and
        // password turns it false but keeps the same a().
        x anonymous = (x) auth.a(app, session, null).d().a();
        assertTrue(anonymous.c());
        x linked = (x) auth.a(app, anonymous, (d_2) f.b(BOB, "secret2"), session).d().a();
        assertFalse(linked.c());
        assertEquals(anonymous.a(), linked.a());
        assertEquals(linked.a(), auth.b(app, BOB, "secret2", null, session).d().a().a());

        auth.b(app, "cy@example.com", new b_2("https://example.com"), null);
        String code = service.lastCodeSentTo("cy@example.com");
        x other = (x) auth.a(app, session, null).d().a();
        assertEquals(Collections.singletonList("password"),
                auth.a(app, other, (d_2) f.c("cy@example.com", code), session).d().a().d());
        // A google.com credential is listed after "password", in that order.
        assertEquals(Arrays.asList("password", "google.com"),
                auth.a(app, user, new d_2("google.com", "g-2"), session).d().a().d());
    }

    @Test
    public void unlinkRefusesAProviderNotLinkedOrAnAnonymousUserBeforeSending() {
        x user = signUp(auth, ANN);
        l<com.google.firebase.auth.e> missing = auth.d(app, user, "google.com", session);
        assertEquals(17016, code(missing));
        // The status message names the provider that was missing.
        assertEquals("google.com", ((cw) missing.c()).a().getStatusMessage());
        user = (x) auth.a(app, user, new d_2("google.com", "g-1"), session).d().a();

        x unlinked = (x) auth.d(app, user, "password", session).d().a();
        assertEquals(Collections.singletonList("google.com"), unlinked.d());
        // After "password" is unlinked, the old password no longer signs in.
        assertEquals(17009, code(auth.b(app, ANN, "secret1", null, session)));
        // Unlinking the last provider is allowed and leaves an empty list.
        assertEquals(Collections.emptyList(), ((x) auth.d(app, unlinked, "google.com", session).d().a()).d());

        x anonymousWithProvider = signUp(auth, BOB);
        // Once b(true) is set on this user, unlinking is refused with 17016 even though "password"
        // is linked.
        anonymousWithProvider.b(true);
        assertEquals(17016, code(auth.d(app, anonymousWithProvider, "password", session)));
    }

    @Test
    public void reauthenticationFailsWith17024ForAnotherAccountWithoutStoringIt() {
        x ann = signUp(auth, ANN);
        signUp(auth, BOB);
        // Creates a third account through the google.com credential g-9, used below as a
        // credential that belongs to someone other than Ann.
        auth.a(app, new d_2("google.com", "g-9"), null, session);
        int answers = session.answers;
        // Bob's account also uses "secret1", so the refusal comes from the credential naming a
        // different account, not from a wrong password.
        assertEquals(17024, code(auth.a(app, ann, BOB, "secret1", null, session)));
        assertEquals(17024, code(auth.a(app, ann, new d_2("google.com", "g-9"), null, session)));
        assertEquals(answers, session.answers);
        // The email in upper case still reauthenticates Ann, and only this success counts as an
        // answer.
        assertTrue(auth.a(app, ann, ANN.toUpperCase(), "secret1", null, session).b());
        assertEquals(answers + 1, session.answers);
    }

    @Test
    public void onlyAGoneSessionIsReportedToTheUserCallback() {
        x user = signUp(auth, ANN);
        String before = user.q();
        // Passing j() back returns a new token string, which q() then reports.
        String fresh = auth.a(app, user, user.j(), session).d().a();
        assertEquals(fresh, user.q());
        assertNotEquals(before, fresh);
        // A password change refused with 17026 is not a lost session, so sessionFailures stays
        // empty.
        assertEquals(17026, code(auth.c(app, user, "short", session)));
        assertTrue(session.sessionFailures.isEmpty());

        boolean[] removed = {false};
        // The Runnable passed here has already run by the time b() is checked.
        assertTrue(auth.a(user, () -> removed[0] = true).b());
        assertTrue(removed[0]);
        // After removal, the next call on this user fails with 17017, and that one failure reaches
        // Session.a(Status).
        assertEquals(17017, code(auth.a(app, user, session)));
        assertEquals(Collections.singletonList(17017), session.sessionFailures);
    }

    @Test
    public void phoneVerificationReportsThroughItsCallbacksAndSignsInWithTheTextedCode() {
        List<Object> events = new ArrayList<>();
        com.google.firebase.auth.ac.b_2 callbacks = new com.google.firebase.auth.ac.b_2() {
            @Override
            public void a(String verificationId) {
                events.add(verificationId);
            }

            @Override
            public void a(Exception exception) {
                events.add(((cw) exception).a().getStatusCode());
            }
        };
        // events is read right after these calls, so the callbacks are expected to have run by
        // then through Runnable::run; the first number yields a verification id, and the second is
        // refused with 17042.
        auth.a(app, new cn("+15550001", 60), callbacks, null, Runnable::run);
        auth.a(app, new cn("555-0001", 60), callbacks, null, Runnable::run);
        String verificationId = (String) events.get(0);
        assertEquals(17042, events.get(1));

        // A wrong code for a valid verification id fails with 17044, while the code the service
        // texted signs in a user whose only provider is "phone".
        assertEquals(17044, code(auth.a(app, new ab(verificationId, "000000x"), null, session)));
        x user = (x) auth.a(app, new ab(verificationId, service.lastCodeSentTo("+15550001")), null, session)
                .d().a();
        assertEquals(Collections.singletonList("phone"), user.d());
    }

    @Test
    public void passwordResetCodeIsCheckedThenChangesThePassword() {
        signUp(auth, ANN);
        b_2 settings = new b_2("https://example.com");
        assertTrue(auth.a(app, ANN, settings, null).b());
        // Sending the reset code writes iy.PASSWORD_RESET into the settings object passed in.
        assertEquals(iy.PASSWORD_RESET, settings.b());
        String code = service.lastCodeSentTo(ANN);
        // Before it is used, the code maps back to Ann's email and to the PASSWORD_RESET
        // operation.
        assertEquals(ANN, auth.e(app, code, null).d());
        assertEquals(iy.PASSWORD_RESET, auth.c(app, code, null).d().b());
        assertTrue(auth.a(app, code, "secret9", null).b());
        // Once the code has set "secret9", the same code is refused with 17030.
        assertEquals(17030, code(auth.e(app, code, null)));
        assertTrue(auth.b(app, ANN, "secret9", null, session).b());
        // An unknown email fails with 17011, and no code is recorded for it.
        assertEquals(17011, code(auth.a(app, BOB, settings, null)));
        assertNull(service.lastCodeSentTo(BOB));
    }
}
