/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.integration;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import retrofit2.Retrofit;

/** Creates (once each) the Retrofit services and the repositories, which take this manager in their constructor. */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, Object> repositories = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object created = services.get(service);
        if (created == null) services.put(service, created = retrofit.create(service));
        return service.cast(created);
    }

    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        Object created = repositories.get(repository);
        if (created == null) {
            try {
                created = repository.getConstructor(IRepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + repository.getName(), e);
            }
            repositories.put(repository, created);
        }
        return repository.cast(created);
    }
}
