/*
 * Builds one request object per operation and turns it into a task of the matching result type.
 * Most public methods chain their inputs (firebaseApp, user, callback and the operation's own
 * values) onto a new request. They hand that request to the inherited a(...) or b(...) to get a
 * task, then pass task and request together to the private a(task, request), which attaches a q
 * made from this instance and the request. The constructor starts a background load on its own
 * single-thread executor and keeps its future in c. The static a(firebaseApp, response) turns a bw
 * response into an internal.x user object.
 */
package com.google.firebase.auth.a.a;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.ad;
import com.google.android.gms.internal.auth2.bw;
import com.google.android.gms.internal.auth2.cf;
import com.google.android.gms.internal.auth2.cn;
import com.google.android.gms.internal.auth2.iy;
import com.google.firebase.auth.ah;
import com.google.firebase.auth.al;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * All three fields are final and set once in the constructor. No request method reads them
 * directly; only the private a(task, request) hands this instance on, inside q.
 */
public final class p extends i {

  @NonNull
  private final Context a;

  @NonNull
  private final dj b;

  private final Future<j<dj>> c;

  p(@NonNull Context context, @NonNull dj config) {
    this.a = context;
    this.b = config;
    // a() runs here while c is still null, so it takes the branch that creates the executor. a and
    // b must already be assigned above this line, because the load task is built from them.
    c = a();
  }

  // Starts the background task once and hands out the same future afterwards.
  @Override
  final Future<j<dj>> a() {
    if (c != null) {
      return c;
    }
    Context applicationContext = this.a;
    dj config = this.b;
    // The task gets the config and context from the final fields, so it sees exactly the values
    // passed to the constructor.
    cs loadTask = new cs(config, applicationContext);
    // Each call to this line creates a new single-thread executor. The null check above limits it
    // to one per instance, and shutdown() lets its thread end once the load task is done.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    // submit returns a Future typed by the task's result, which is why this is a Future<j<dj>>.
    // The load may start before this method returns, and this method never waits for it.
    Future<j<dj>> future = executor.submit(loadTask);
    executor.shutdown();
    return future;
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.v> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String token, @NonNull com.google.firebase.auth.internal.l callback) {
    // callback is passed twice: the call with the cast selects the overload taking internal.d_2,
    // and the next call selects the one for callback's own type. The whole chain is cast back to
    // ag so the request keeps its own type for the calls below.
    ag request = (ag) new ag(token).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    // This method, and the ac, ae and bh methods further down, get their task from the inherited
    // a(...). Every other request in this class uses b(...).
    return a(a(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String token,
      @NonNull com.google.firebase.auth.internal.d_2 callback) {
    bt request = (bt) new bt(token).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.d_2 credential,
      @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.d_2 callback) {
    // tenantId may be null and goes straight into the br constructor. No user is attached here,
    // unlike the aq overload below, which takes the same credential and tenantId plus a user.
    br request = (br) new br(credential, tenantId).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.d_2 credential, @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    aq request = (aq) new aq(credential, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  /**
   * Takes the same inputs as the aq overload above, but builds an as request and returns a task of
   * auth.e instead of Void.
   */
  public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.d_2 credential, @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    as request = (as) new as(credential, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.internal.d_2 callback,
      @android.support.annotation.Nullable String tenantId) {
    // Only tenantId, which may be null, reaches the bp constructor; no user or credential is
    // involved.
    bp request = (bp) new bp(tenantId).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final void a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull cn options,
      @NonNull com.google.firebase.auth.ac.b_2 callbacks,
      @android.support.annotation.Nullable Activity activity, @NonNull Executor executor) {
    cq request = (cq) new cq(options).a(firebaseApp).a(callbacks, activity, executor);
    // The method returns nothing, so the caller gets no task back. The callbacks, activity and
    // executor are attached to the cq request instead.
    a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user, @NonNull al update,
      @NonNull com.google.firebase.auth.internal.l callback) {
    cm request = (cm) new cm(update).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    // This and the next three methods share one shape: one value plus user and callback, giving a
    // Void task. Only the request class differs: cm for the update, cg for email, ci for password
    // and ck for the ab credential.
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String email, @NonNull com.google.firebase.auth.internal.l callback) {
    cg request = (cg) new cg(email).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> c(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String password, @NonNull com.google.firebase.auth.internal.l callback) {
    ci request = (ci) new ci(password).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.ab credential, @NonNull com.google.firebase.auth.internal.l callback) {
    ck request = (ck) new ck(credential).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String email, @NonNull String password,
      @NonNull String tenantId, @NonNull com.google.firebase.auth.internal.d_2 callback) {
    // No user is attached here. The x request builds the resulting user object itself in its d()
    // step, through the static a(firebaseApp, response) below.
    x request = (x) new x(email, password, tenantId).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String email, @NonNull String password,
      @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.d_2 callback) {
    bv request = (bv) new bv(email, password, tenantId).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.f credential,
      @NonNull com.google.firebase.auth.internal.d_2 callback) {
    bx request = (bx) new bx(credential).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String email, @NonNull String password, @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    // ay and the ba request in the next method take identical inputs. This one yields a Void task;
    // the next yields auth.e.
    ay request = (ay) new ay(email, password, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String email, @NonNull String password, @NonNull String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    ba request = (ba) new ba(email, password, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.f credential, @NonNull com.google.firebase.auth.internal.l callback) {
    // au and the aw request in the next method both take an auth.f credential with a user. They
    // differ only in result type: Void here, auth.e next.
    au request = (au) new au(credential).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.f credential, @NonNull com.google.firebase.auth.internal.l callback) {
    aw request = (aw) new aw(credential).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.ab credential,
      @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.d_2 callback) {
    // bz, bd and bf all take an ab credential and a nullable tenantId. Only bd and bf also attach
    // a user; bd yields Void and bf yields auth.e.
    bz request = (bz) new bz(credential, tenantId).a(firebaseApp).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.ab credential, @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    bd request = (bd) new bd(credential, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.ab credential, @android.support.annotation.Nullable String tenantId,
      @NonNull com.google.firebase.auth.internal.l callback) {
    bf request = (bf) new bf(credential, tenantId).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.af> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String idToken,
      @android.support.annotation.Nullable String tenantId) {
    // Neither this request nor the ae request in the next method attaches a user or a callback.
    // Only firebaseApp is chained on.
    ac request = (ac) new ac(idToken, tenantId).a(firebaseApp);
    return a(a(request), request);
  }

  public final com.google.android.gms.k.l<ah> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String email,
      @android.support.annotation.Nullable String tenantId) {
    ae request = (ae) new ae(email, tenantId).a(firebaseApp);
    return a(a(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String email,
      @NonNull com.google.firebase.auth.b_2 actionCodeSettings,
      @android.support.annotation.Nullable String tenantId) {
    // This changes the caller's actionCodeSettings object in place before it is handed to bl. The
    // method below reuses bl with the EMAIL_SIGNIN constant and the other name string.
    actionCodeSettings.a(iy.PASSWORD_RESET);
    bl request = (bl) new bl(email, actionCodeSettings, tenantId, "sendPasswordResetEmail")
        .a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> b(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String email,
      @NonNull com.google.firebase.auth.b_2 actionCodeSettings,
      @android.support.annotation.Nullable String tenantId) {
    actionCodeSettings.a(iy.EMAIL_SIGNIN);
    bl request = (bl) new bl(email, actionCodeSettings, tenantId, "sendSignInLinkToEmail")
        .a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp,
      @android.support.annotation.Nullable com.google.firebase.auth.b_2 actionCodeSettings,
      @NonNull String idToken) {
    // actionCodeSettings may be null here. It is passed to bj after idToken, the reverse of this
    // method's parameter order.
    bj request = (bj) new bj(idToken, actionCodeSettings).a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.a_2> c(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String code,
      @android.support.annotation.Nullable String tenantId) {
    t request = (t) new t(code, tenantId).a(firebaseApp);
    // t, r and co take the same code and tenantId but return a_2, Void and String tasks; v adds
    // newPassword. None of the four attaches a callback.
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> d(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String code,
      @android.support.annotation.Nullable String tenantId) {
    r request = (r) new r(code, tenantId).a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<String> e(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String code,
      @android.support.annotation.Nullable String tenantId) {
    co request = (co) new co(code, tenantId).a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull String code, @NonNull String newPassword,
      @android.support.annotation.Nullable String tenantId) {
    v request = (v) new v(code, newPassword, tenantId).a(firebaseApp);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.d_2 credential, @NonNull com.google.firebase.auth.internal.l callback) {
    com.google.android.gms.common.internal.ae.a(firebaseApp);
    com.google.android.gms.common.internal.ae.a(credential);
    com.google.android.gms.common.internal.ae.a(user);
    com.google.android.gms.common.internal.ae.a(callback);
    List<String> list = user.d();
    // If the user's d() list already holds credential.a(), the method returns the Status 17015
    // result and builds no request. A null list skips this check. Example: list ["password"] and
    // credential.a() returning "password" stop here.
    if (list != null && list.contains(credential.a())) {
      return com.google.android.gms.k.o.a(cw.a(new Status(17015)));
    }
    // An auth.f credential splits on h(): false picks ai and true picks ao. Both get the same user
    // and callback.
    if (credential instanceof com.google.firebase.auth.f) {
      com.google.firebase.auth.f emailCredential = (com.google.firebase.auth.f) credential;
      if (!emailCredential.h()) {
        ai request = (ai) new ai(emailCredential).a(firebaseApp).a(user)
            .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
        return a(b(request), request);
      }
      ao request = (ao) new ao(emailCredential).a(firebaseApp).a(user)
          .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
      return a(b(request), request);
    }
    // The instanceof checks run in order, so a credential that is neither auth.f nor ab falls
    // through to the ak request at the end.
    if (credential instanceof com.google.firebase.auth.ab) {
      com.google.firebase.auth.ab phoneCredential = (com.google.firebase.auth.ab) credential;
      am request = (am) new am(phoneCredential).a(firebaseApp).a(user)
          .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
      return a(b(request), request);
    }
    com.google.android.gms.common.internal.ae.a(firebaseApp);
    com.google.android.gms.common.internal.ae.a(credential);
    com.google.android.gms.common.internal.ae.a(user);
    com.google.android.gms.common.internal.ae.a(callback);
    ak request = (ak) new ak(credential).a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  public final com.google.android.gms.k.l<com.google.firebase.auth.e> d(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull com.google.firebase.auth.t user,
      @NonNull String provider, @NonNull com.google.firebase.auth.internal.l callback) {
    com.google.android.gms.common.internal.ae.a(firebaseApp);
    com.google.android.gms.common.internal.ae.a(provider);
    com.google.android.gms.common.internal.ae.a(user);
    com.google.android.gms.common.internal.ae.a(callback);
    List<String> list = user.d();
    // A non-null list missing the provider, or user.c() being true, returns Status 17016 carrying
    // the provider. With a null list only c() decides. Example: list ["password"], provider
    // "phone" and c() false stop here; provider "password" goes on.
    if ((list != null && !list.contains(provider)) || user.c()) {
      return com.google.android.gms.k.o.a(cw.a(new Status(17016, provider)));
    }
    // equals is case-sensitive, so only the exact string "password" builds cb, which takes no
    // argument. Any other provider name builds ce with that name.
    if (!provider.equals("password")) {
      ce request = (ce) new ce(provider).a(firebaseApp).a(user)
          .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
      return a(b(request), request);
    }
    cb request = (cb) new cb().a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(b(request), request);
  }

  @NonNull
  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.d_2 firebaseApp,
      @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.internal.l callback) {
    bh request = (bh) new bh().a(firebaseApp).a(user)
        .a((com.google.firebase.auth.internal.d_2) callback).a(callback);
    return a(a(request), request);
  }

  @NonNull
  public final com.google.android.gms.k.l<Void> a(
      @NonNull com.google.firebase.auth.t user,
      @NonNull com.google.firebase.auth.internal.ah callback) {
    // No firebaseApp is attached to this request; only the user and the internal.ah callback,
    // which is passed to a(...) twice.
    z request = (z) new z().a(user).a(callback).a(callback);
    return a(b(request), request);
  }

  @NonNull
  public final com.google.android.gms.k.l<Void> a(@NonNull String token) {
    // Like z above, bn gets no firebaseApp. Without any chained call, it needs no cast.
    bn request = new bn(token);
    return a(b(request), request);
  }

  @NonNull
  @ad
  static com.google.firebase.auth.internal.x a(
      @NonNull com.google.firebase.d_2 firebaseApp, @NonNull bw response) {
    com.google.android.gms.common.internal.ae.a(firebaseApp);
    com.google.android.gms.common.internal.ae.a(response);
    List userInfos = new ArrayList<>();
    // The entry built from the whole response, labelled "firebase", always sits at index 0, ahead
    // of the entries built from response.j().
    userInfos.add(new com.google.firebase.auth.internal.t(response, "firebase"));
    List<cf> providerDataList = response.j();
    // A null or empty j() leaves only the first entry. Example: j() with 2 items gives a list of
    // 3.
    if (providerDataList != null && !providerDataList.isEmpty()) {
      for (int i = 0; i < providerDataList.size(); i++) {
        userInfos.add(new com.google.firebase.auth.internal.t(providerDataList.get(i)));
      }
    }
    com.google.firebase.auth.internal.x user =
        new com.google.firebase.auth.internal.x(firebaseApp, userInfos);
    // These setters run on the object just built, so the constructor sees only firebaseApp and the
    // list. h() and g() are combined into one z before being set.
    user.a(new com.google.firebase.auth.internal.z(response.h(), response.g()));
    user.b(response.i());
    user.a(response.l());
    return user;
  }

  @NonNull
  @ad
  private final <ResultT> com.google.android.gms.k.l<ResultT> a(
      @NonNull com.google.android.gms.k.l<ResultT> task,
      @NonNull n<cu, ResultT> request) {
    // The task returned to callers is whatever task.b(...) produces, not the task passed in. The q
    // it receives holds both this instance and the request.
    return task.b(new q(this, request));
  }
}
