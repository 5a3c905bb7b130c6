/*
 * Serves several roles: its constructor picks one through the kind field and through what it
 * stores in requests and queue. The Context constructor builds the kind 0 process-wide instance
 * that getInstance returns, with an API-level-dependent implementation in requests. The int
 * constructor with 3 gives a plain lock object, which enqueue and drainQueue use around a callback
 * queue created on first use. With any other value it gives a weak set plus a hash set, used by
 * untrack and toString. The PDFView constructor stores the view in queue for configurePdfView.
 */
package welderex.hub;

import android.content.Context;
import android.os.Build;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public final int kind;
    /**
     * Its runtime type depends on which constructor ran, and each method's casts assume the
     * matching one.
     */
    public final Object requests;
    public static volatile RequestTracker instance;
    public boolean paused;
    public Object queue;

    public RequestTracker(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.requests = new Object();
                return;
            default:
                this.requests = Collections.newSetFromMap(new WeakHashMap());
                this.queue = new HashSet();
                return;
        }
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null test stops two threads that both saw null from each building an instance. The
     * application context is stored so the instance does not keep the caller's context.
     */
    public static RequestTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean untrack(Disposable disposable) {
        if (disposable == null) {
            return true;
        }
        // Both removals run before the test, so the object leaves both sets even when found in the
        // first; it is cleared only if either set held it, and a null argument counts as success.
        boolean remove = ((Set) this.requests).remove(disposable);
        boolean remove2 = ((Set) this.queue).remove(disposable);
        if (remove2 || remove) {
            disposable.clear();
            return true;
        }
        return false;
    }

    public void configurePdfView() {
        // Valid only after the PDFView constructor, which puts the view in queue.
        PDFView pDFView = (PDFView) this.queue;
        pDFView.s();
        PDFView.a(pDFView);
        PDFView.d(pDFView);
        PDFView.e(pDFView);
        PDFView.f(pDFView);
        PDFView.g(pDFView);
        PDFView.h(pDFView);
        PDFView.i(pDFView);
        TouchListener touchListener = pDFView.h;
        touchListener.enabled = true;
        touchListener.gestureDetector.setOnDoubleTapListener(touchListener);
        PDFView.j(pDFView);
        pDFView.setSwipeVertical(true);
        // Here paused carries the creator's flag, which is false from the PDFView constructor
        // unless it is changed later.
        pDFView.F = this.paused;
        PDFView.k(pDFView);
        pDFView.G = true;
        PDFView.b(pDFView);
        PDFView.c(pDFView);
        touchListener.getClass();
        // The final step is posted to run later on the view's thread rather than now.
        pDFView.post(new DispatchRunnable(this, 16));
    }

    public void enqueue(ResultCallback2 resultCallback2) {
        // Locks on requests, the plain object in kind 3; the queue is created on first use.
        synchronized (this.requests) {
            ArrayDeque arrayDeque = (ArrayDeque) this.queue;
            if (arrayDeque == null) {
                arrayDeque = new ArrayDeque();
                this.queue = arrayDeque;
            }
            arrayDeque.add(resultCallback2);
        }
    }

    public void drainQueue(RenderParams renderParams) {
        synchronized (this.requests) {
            ArrayDeque arrayDeque = (ArrayDeque) this.queue;
            if (arrayDeque == null) {
                return;
            }
            // paused marks a drain in progress: a second caller returns here, and the loop already
            // running picks up its entries.
            if (this.paused) {
                return;
            }
            this.paused = true;
        }
        while (true) {
            ResultCallback2 resultCallback2;
            synchronized (this.requests) {
                // Each callback is taken under the lock but run outside it, so other threads can
                // enqueue meanwhile. paused is cleared only when poll finds the queue empty under
                // the lock, so no entry is left behind. Example: with A and B queued, A then B
                // run, the third poll returns null and paused resets.
                resultCallback2 = (ResultCallback2) ((ArrayDeque) this.queue).poll();
                if (resultCallback2 == null) {
                    this.paused = false;
                    return;
                }
            }
            resultCallback2.onResult(renderParams);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only kind 2 prints the tracked count and the paused flag; other kinds use the
                // default object text.
                return super.toString() + "{numRequests=" + ((Set) this.requests).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }

    public RequestTracker(Context context) {
        this.kind = 0;
        this.queue = new HashSet();
        ContextHolder contextHolder = new ContextHolder();
        contextHolder.context = context;
        ContextSupplier contextSupplier = new ContextSupplier(contextHolder);
        TrackerCallback trackerCallback = new TrackerCallback(this);
        this.requests = Build.VERSION.SDK_INT >= 24 ? new Api24Impl(contextSupplier, trackerCallback) : new PreApi24Impl(context, contextSupplier, trackerCallback);
    }

    public RequestTracker(PDFView pDFView, ActionDispatcher actionDispatcher) {
        this.kind = 1;
        this.queue = pDFView;
        this.paused = false;
        this.requests = actionDispatcher;
    }
}
