// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name (RecipeViewModel.uiState's type, kept for the
// quota callbacks that must not be edited): g = postValue.
package androidx.lifecycle;

public class A_2<T> extends MutableLiveData<T> {
    public A_2(T value) {
        super(value);
    }

    public void g(T value) {
        postValue(value);
    }
}
