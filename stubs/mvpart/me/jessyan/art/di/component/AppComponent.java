/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.di.component;

import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** The app-wide objects that presenters and views take from the Application. */
public class AppComponent {
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public AppComponent(IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler, ImageLoader imageLoader) {
        this.repositoryManager = repositoryManager;
        this.rxErrorHandler = rxErrorHandler;
        this.imageLoader = imageLoader;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
