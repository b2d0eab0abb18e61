package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates at class load and asks for every data-binding layout.
 * It merges the app's mapper (com.quanemex.DataBinderMapperImpl), which brings in the base
 * adapters' mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quanemex.DataBinderMapperImpl());
  }
}
