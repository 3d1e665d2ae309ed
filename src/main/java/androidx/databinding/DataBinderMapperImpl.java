package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates (normally generated): it hands over to the app's
 * mapper, which in turn names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garsalio.mpay.DataBinderMapperImpl());
  }
}
