package net.calmeno.crypto;

import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

/**
 * Walks a view tree for SharedElementPreDrawListener.
 */
final class TransitionHelper {

    /**
     * Puts every view under root that has a transition name into views, keyed by that name.
     */
    static void captureNamedViews(Map views, View root) {
        if (root.getVisibility() != View.VISIBLE)
            return;
        String name = root.getTransitionName();
        if (name != null)
            views.put(name, root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
                captureNamedViews(views, group.getChildAt(i));
        }
    }

    /**
     * Adds the visible views under root that move as one: a transition group whole, other groups
     * through their children.
     */
    static void addTransitioningViews(ArrayList views, View root) {
        if (root.getVisibility() != View.VISIBLE)
            return;
        if (root instanceof ViewGroup && !((ViewGroup) root).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++)
                addTransitioningViews(views, group.getChildAt(i));
        } else {
            views.add(root);
        }
    }

    /**
     * Makes the given views the targets of the transition.
     */
    static void runSharedTransition(Transition transition, ArrayList views) {
        for (Object view : views)
            transition.addTarget((View) view);
    }
}
