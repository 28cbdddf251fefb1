/*
 * Builds application components named in manifest-style metadata and keeps one instance of each.
 * Keys whose value matches a marker string are loaded as classes, and those implementing
 * ComponentModule are recorded. Each recorded class is then created depth-first: a module is built
 * from its no-argument constructor, its listed dependencies are created before it, and its result
 * is cached by class. A shared in-progress set detects cycles and any failure is wrapped in
 * InitializationException.
 */
package app.init;

import app.core.InitializationException;

import app.util.ActivityUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentRegistry {
   /**
    * Volatile so the double-checked locking in getInstance publishes a fully built registry to
    * other threads.
    */
   public static volatile ComponentRegistry instance;
   public static final Object lock = new Object();
   public final Context appContext;
   public final HashSet componentClasses;
   public final HashMap components;

   public ComponentRegistry(Context context) {
      // Only the application context is kept, so the shared singleton holds no shorter-lived
      // context.
      this.appContext = context.getApplicationContext();
      this.componentClasses = new HashSet();
      this.components = new HashMap();
   }

   /**
    * Only the first caller's context is used; later contexts are ignored.
    */
   public static ComponentRegistry getInstance(Context context) {
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new ComponentRegistry(context);
            }
         }
      }

      return instance;
   }

   public final void registerFromBundle(Bundle metadata) {
      // Metadata keys whose value equals this marker are component class names.
      String marker = this.appContext.getString(2131951671);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet();
            Iterator keys = metadata.keySet().iterator();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               // Keys whose value is missing or not the marker are skipped.
               if (marker.equals(metadata.getString(key, (String)null))) {
                  // An unloadable class name aborts registration with InitializationException.
                  Class componentClass = Class.forName(key);
                  // Loaded classes that do not implement ComponentModule are dropped without
                  // error.
                  if (ComponentModule.class.isAssignableFrom(componentClass)) {
                     this.componentClasses.add(componentClass);
                  }
               }
            }

            Iterator discovered = this.componentClasses.iterator();

            while(discovered.hasNext()) {
               // One in-progress set is shared across the whole pass, and already cached classes
               // are returned rather than rebuilt.
               this.createComponent((Class)discovered.next(), initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new InitializationException(e);
         }
      }

   }

   public final Object createComponent(Class componentClass, HashSet initializing) {
      boolean tracing = ActivityUtils.isTracingEnabled();

      try {
         if (tracing) {
            Trace.beginSection(componentClass.getSimpleName());
         }

         // A class that is still being created further up the chain means a dependency cycle.
         if (initializing.contains(componentClass)) {
            throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
         }

         Object component;
         if (!this.components.containsKey(componentClass)) {
            // Marked before dependencies are built, so a path back to this class hits the cycle
            // check.
            initializing.add(componentClass);

            try {
               ComponentModule module = (ComponentModule)componentClass.getDeclaredConstructor().newInstance();
               List dependencies = module.getDependencies();
               if (!dependencies.isEmpty()) {
                  // Example: A lists B. A is marked, B is marked, built, unmarked and cached, then
                  // A is built. If B listed A instead, B's call would find A marked and throw.
                  for (Object dependency : dependencies) {
                     Class dependencyClass = (Class)dependency;
                     if (!this.components.containsKey(dependencyClass)) {
                        this.createComponent(dependencyClass, initializing);
                     }
                  }
               }

               component = module.create(this.appContext);
               // The class is unmarked and cached only after create succeeds.
               initializing.remove(componentClass);
               this.components.put(componentClass, component);
            } catch (Throwable e) {
               // Every failure, including a cycle found in a nested call, is rewrapped, so nested
               // causes stack up.
               throw new InitializationException(e);
            }
         } else {
            component = this.components.get(componentClass);
         }

         return component;
      } finally {
         Trace.endSection();
      }
   }
}
