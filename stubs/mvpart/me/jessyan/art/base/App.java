/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

/** Implemented by the Application that holds the app's AppComponent. */
public interface App {
    AppComponent getAppComponent();
}
