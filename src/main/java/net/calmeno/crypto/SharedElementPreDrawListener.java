/*
 * A one-shot pre-draw listener that renames matched views and starts a shared transition once the
 * view tree is about to draw. It unregisters itself first, then fills viewsByName from the root
 * given by viewSource and keeps only names that are values of nameToViewName. Each remaining view
 * is renamed to the key that maps to its name. It then gathers transitioning views into
 * sharedViews, drops the views already matched by name and runs the transition on the rest.
 */
package net.calmeno.crypto;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class SharedElementPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	final Transition transition;
	final Map viewsByName;
	final View sourceView;
	final Map nameToViewName;
	final ArrayList sharedViews;
	final ViewSource viewSource;

	SharedElementPreDrawListener(View sourceView, ViewSource viewSource, Map nameToViewName, Map viewsByName, Transition transition, ArrayList sharedViews)
	{
		this.sourceView = sourceView;
		this.viewSource = viewSource;
		this.nameToViewName = nameToViewName;
		this.viewsByName = viewsByName;
		this.transition = transition;
		this.sharedViews = sharedViews;
	}

	@Override
	public boolean onPreDraw()
	{
		// Removing the listener before any other step makes the work run at most once, even when
		// the root is null.
		this.sourceView.getViewTreeObserver().removeOnPreDrawListener(this);

		View root = this.viewSource.getView();
		if (root == null)
			return true;

		if (!this.nameToViewName.isEmpty())
		{
			TransitionHelper.captureNamedViews(this.viewsByName, root);

			// retainAll on the key set removes map entries whose names are not mapping targets.
			// For example, with the mapping {a→x} and captured views {x, y}, only x stays.
			this.viewsByName.keySet().retainAll(this.nameToViewName.values());

			Iterator iterator = this.nameToViewName.entrySet().iterator();

			// Give each matched view the transition name it is mapped to
			while (iterator.hasNext())
			{
				Map.Entry entry = (Map.Entry)iterator.next();

				String key = (String)entry.getValue();

				View view = (View)this.viewsByName.get(key);

				if (view == null)
				{
					// A mapped name with no captured view is skipped and keeps no view.
					continue;
				}

				view.setTransitionName((String)entry.getKey());
			}
		}

		if (this.transition != null)
		{
			TransitionHelper.addTransitioningViews(this.sharedViews, root);

			// Views already renamed by name are removed, so the transition gets only the other
			// views.
			this.sharedViews.removeAll(this.viewsByName.values());

			TransitionHelper.runSharedTransition(this.transition, this.sharedViews);
		}

		// Returning true lets the pending draw go ahead.
		return true;
	}
}
