package app.common;

/** Live data of a result that follows other live data (addSource/removeSource). */
public class MutableLiveResult<T> extends EventLiveData<T> {
}
