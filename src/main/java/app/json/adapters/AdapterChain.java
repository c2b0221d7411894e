/*
 * Tracks one nested adapter lookup on a Moshi instance. DelegatingJsonAdapter entries sit on
 * lookupStack while lookups nest, and endLookup pops them in reverse order. When the outermost
 * lookup ends, the chain detaches itself from Moshi's lookup thread-local and, on success,
 * publishes each pending adapter's delegate into Moshi's adapter cache. decorateException turns a
 * failure into a message naming the type and field path of the lookup that failed.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import static compat.HiddenMembersKt.hiddenField;

public final class AdapterChain {
    /**
     * Set on the first decorateException call, so a failure rethrown through several nested levels
     * is decorated only once.
     */
    public boolean errorDecorated;
    public final ArrayDeque lookupStack;
    public final Moshi moshi;
    public final ArrayList pendingAdapters;

    public AdapterChain(Moshi moshi) {
        this.moshi = moshi;
        this.pendingAdapters = new ArrayList();
        this.lookupStack = new ArrayDeque();
    }

    public IllegalArgumentException decorateException(IllegalArgumentException illegalArgumentException) {
        if (this.errorDecorated) {
            return illegalArgumentException;
        }
        this.errorDecorated = true;
        ArrayDeque arrayDeque = this.lookupStack;
        // A single top-level entry with no field name adds no context, so the exception is
        // returned unchanged, though errorDecorated is still set.
        if (arrayDeque.size() == 1 && ((DelegatingJsonAdapter) arrayDeque.getFirst()).fieldName == null) {
            return illegalArgumentException;
        }
        StringBuilder sb = new StringBuilder(illegalArgumentException.getMessage());
        // Walks from the tail (the most recent lookup) back to the head; e.g. a stack holding
        // (List<Item>, no field) then (Item, "name") appends "\nfor Item name\nfor List<Item>".
        Iterator descendingIterator = arrayDeque.descendingIterator();
        while (descendingIterator.hasNext()) {
            DelegatingJsonAdapter delegatingJsonAdapter2 = (DelegatingJsonAdapter) descendingIterator.next();
            sb.append("\nfor ");
            sb.append(delegatingJsonAdapter2.type);
            if (delegatingJsonAdapter2.fieldName != null) {
                sb.append(' ');
                sb.append(delegatingJsonAdapter2.fieldName);
            }
        }
        // The original exception is kept as the cause.
        return new IllegalArgumentException(sb.toString(), illegalArgumentException);
    }

    public final void endLookup(boolean success) {
        // Each call must match one earlier push; on an empty deque removeLast throws
        // NoSuchElementException.
        this.lookupStack.removeLast();
        if (this.lookupStack.isEmpty()) {
            ((ThreadLocal) hiddenField(this.moshi, Moshi.class, "lookupChainThreadLocal")).remove();
            if (success) {
                // Publish the resolved adapters; an adapter cached in the meantime takes precedence.
                Map map = hiddenField(this.moshi, Moshi.class, "adapterCache");
                // Locking the cache map keeps each key's put-and-restore pair from interleaving
                // with other code that synchronizes on the same map.
                synchronized (map) {
                    int size = this.pendingAdapters.size();
                    for (int i = 0; i < size; i++) {
                        DelegatingJsonAdapter delegatingJsonAdapter = (DelegatingJsonAdapter) this.pendingAdapters.get(i);
                        JsonAdapter jsonAdapter = (JsonAdapter) map.put(delegatingJsonAdapter.cacheKey, delegatingJsonAdapter.delegate);
                        // The placeholder is repointed as well, so adapters already holding it
                        // forward to the same instance the cache now holds.
                        if (jsonAdapter != null) {
                            delegatingJsonAdapter.delegate = jsonAdapter;
                            map.put(delegatingJsonAdapter.cacheKey, jsonAdapter);
                        }
                    }
                }
            }
        }
    }
}
