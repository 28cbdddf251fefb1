// Retrofit factory under its obfuscated name: a(base) builds it, b(Class) = Retrofit.create.
package p5;

import retrofit2.Retrofit;

public final class u_2 {
    public final Retrofit retrofit;

    public u_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public static u_2 a(String baseUrl) {
        return new u_2(app.account.ServiceFactory.of(baseUrl));
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
