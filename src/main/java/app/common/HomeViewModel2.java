package app.common;

public class HomeViewModel2 {
    public HomeViewModel2(ServiceLocator serviceLocator) {
    }
}
