// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name: i = setValue, g = postValue, d = observe.
package androidx.lifecycle;

public class A_2<T> extends MutableLiveData<T> {
    public A_2() {
    }

    public A_2(T value) {
        super(value);
    }

    public void i(T value) {
        setValue(value);
    }

    public void g(T value) {
        postValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
