/*
 * A Runnable that holds up to five untyped arguments and picks its action from the kind code. Kind
 * 0 finishes a feedback submission: it re-enables the button, sends the report text and closes the
 * dialog. Any other kind waits on a task and feeds its result, context, params and headers to a
 * handler. Each kind casts the shared fields to different types, so the constructor arguments must
 * match the kind used.
 */
package app.feedback;

import transport.ClientHeaders;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButton;

import app.support.FeedbackUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutionException;

import app.dialog.DialogHost;

import app.results.TaskResult;

import app.tasks.ResultParams;
import app.tasks.TaskHandler;

public final class DeferredAction implements Runnable {
   /**
    * Zero selects the feedback-finishing branch; every other value selects the task-waiting
    * branch.
    */
   public final int kind;
   public final Object target;
   public final Object source;
   public final Object extraA;
   public final Object extraB;
   public final Object owner;

   public DeferredAction(Object target, Object source, Object extraA, Object extraB, Object owner, int kind) {
      this.kind = kind;
      this.target = target;
      this.source = source;
      this.extraA = extraA;
      this.extraB = extraB;
      this.owner = owner;
   }

   public final void run() {
      switch(this.kind) {
      case 0:
         // Re-enable the submit button, hand the report on and close the dialog.
         ((MaterialButton)this.target).setEnabled(true);
         FeedbackUtils.sendReport((AppCompatActivity)this.source, (String)this.extraA, (String)this.extraB);
         ((DialogHost)this.owner).dismiss();
         break;
      default:
         // Block until the task completes, then pass its result to the handler.
         TaskCompletionSource completion = (TaskCompletionSource)this.source;
         Context context = (Context)this.extraA;
         ResultParams params = (ResultParams)this.extraB;
         ClientHeaders headers = (ClientHeaders)this.owner;
         TaskHandler handler = (TaskHandler)this.target;

         // Tasks.await blocks the current thread and refuses to run on the main thread, so this
         // branch must run on a worker thread.
         try {
            handler.handle(context, (TaskResult)Tasks.await(completion.getTask()), params, headers);
         } catch (InterruptedException | ExecutionException e) {
            // Interruption and task failure both surface as unchecked exceptions, with the cause
            // kept.
            throw new RuntimeException(e);
         }
      }

   }
}
