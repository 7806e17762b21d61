/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);
}
