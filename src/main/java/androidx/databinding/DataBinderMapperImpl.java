package androidx.databinding;

/**
 * What the Android Gradle plugin generates into an app that uses data binding: DataBindingUtil's
 * static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}, and this merges
 * the app's own mapper (which brings the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elmero.app.DataBinderMapperImpl());
    }
}
