package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name: the app's own mapper, which hands on to
 * the library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app's own mapper, so its layouts resolve through this root mapper.
    addMapper(new com.lorrovex.bluetooth_recorder.DataBinderMapperImpl());
  }
}
