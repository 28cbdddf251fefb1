/*
 * Forwards each call on a dynamic proxy to a Delegate. The invoked method's declaring interface is
 * reloaded by name through the class loader that loaded Delegate, the method with the same name
 * and parameter types is found there, and it is called on the delegate with the original
 * arguments.
 */
package app.proxy;

import app.delegate.Delegate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
   public final Delegate delegate;

   public DelegatingInvocationHandler(Delegate delegate) {
      this.delegate = delegate;
   }

   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Delegate target = this.delegate;
      ClassLoader loader = Delegate.class.getClassLoader();

      try {
         // Resolve the interface through the delegate's class loader and call the same method on the delegate.
         Class declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
         String name = method.getName();
         Class[] parameterTypes = method.getParameterTypes();
         // Only methods declared directly on that interface are found, not inherited ones.
         Method targetMethod = declaringClass.getDeclaredMethod(name, parameterTypes);
         Object result = targetMethod.invoke(target, args);
         return result;
      } catch (InvocationTargetException e) {
         // Unwrapped, so the proxy's caller sees the delegate's own exception.
         throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
         // Lookup or access failures become unchecked, naming the method.
         StringBuilder message = new StringBuilder("Reflection failed for method ");
         message.append(method);
         throw new RuntimeException(message.toString(), e);
      }
   }
}
