/*
 * Parks ARouter interceptor callbacks under a group name so that navigation can be continued or
 * stopped later. register pushes a Postcard and its callback onto that group's stack.
 * resumeNavigation pops the most recent entry and calls onContinue on it; interruptNavigation pops
 * one and calls onInterrupt. The single instance from getInstance holds all stacks, and clearAll
 * drops every pending entry without calling any callback.
 */
package app.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

public class InterceptorRegistry {
    /**
     * Each group is last-in, first-out: after registering A and then B, the first resume acts on
     * B.
     */
    public Map<String, Stack<InterceptorEntry>> pendingStacks = new ConcurrentHashMap<>();

    public static class InterceptorRegistryHolder {
        public static InterceptorRegistry instance = new InterceptorRegistry();

        private InterceptorRegistryHolder() {

        }
    }

    private InterceptorRegistry() {

    }

    public static InterceptorRegistry getInstance() {
        return InterceptorRegistryHolder.instance;
    }

    public void clearAll() {
        pendingStacks.clear();
    }

    public void register(String group, Postcard postcard, InterceptorCallback callback) {
        pushEntry(
                group,
                new InterceptorEntry(postcard, callback));
    }

    public boolean resumeNavigation(String group) {
        InterceptorEntry entry = popEntry(group);
        // An entry lacking a callback or postcard is still popped and discarded. False is
        // returned, the same as for an unknown or empty group.
        if (null != entry && null != entry.callback && null != entry.postcard) {
            entry.callback.onContinue(entry.postcard);
            return true;
        }
        return false;
    }

    public boolean interruptNavigation(String group, String reason) {
        InterceptorEntry entry = popEntry(group);
        if (null != entry && null != entry.callback && null != entry.postcard) {
            // The reason string becomes the message of the RuntimeException passed to onInterrupt.
            entry.callback.onInterrupt(new RuntimeException(reason));
            return true;
        }
        return false;
    }


    public final InterceptorEntry popEntry(String key) {
        Stack<InterceptorEntry> stack = pendingStacks.get(key);
        if (null == stack || stack.isEmpty()) {
            return null;
        }
        return stack.pop();
    }

    public void pushEntry(String key, InterceptorEntry entry) {
        Stack<InterceptorEntry> stack;
        // Lookup and creation are locked together, so two first pushes for one key share a single
        // stack. The push itself runs outside the lock and relies on Stack's own synchronized
        // methods.
        synchronized (this) {
            stack = pendingStacks.get(key);
            if (null == stack) {
                stack = new Stack<InterceptorEntry>();
                pendingStacks.put(key, stack);
            }
        }
        stack.push(entry);
    }

    public static class InterceptorEntry {
        public Postcard postcard;

        public InterceptorCallback callback;

        public InterceptorEntry() {
        }

        public InterceptorEntry(Postcard postcard, InterceptorCallback callback) {
            this.postcard = postcard;
            this.callback = callback;
        }
    }
}
