package app.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

/**
 * Builds any view model whose constructor takes the repository this factory was given (a
 * constructor with one parameter the repository is an instance of).
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Object repository;

    public ViewModelFactory(Object repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        for (Constructor<?> constructor : modelClass.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(repository)) {
                try {
                    return modelClass.cast(constructor.newInstance(repository));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
                }
            }
        }
        throw new IllegalArgumentException(modelClass.getName() + " takes no " + repository.getClass().getName());
    }
}
