package com.calratix;

import android.content.Intent;
import com.calratix.ui.auth.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class T7Shots {
    @Test
    public void shots() throws Exception {
        AppTestSupport.freshStart();
        SignInActivity a = AppTestSupport.launch(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        a.binding.emailInput.setText("bad");
        a.binding.primaryButton.performClick();
        StartApp.shot(a);
        StartApp.shot(AppTestSupport.launch(SignUpActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)));
        com.google.firebase.auth.FirebaseAuth.addAccount("x@example.com", "secret123", "X");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("x@example.com", "secret123");
        StartApp.shot(AppTestSupport.launch(VerifyEmailActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerifyEmailActivity.class)));
    }
}
