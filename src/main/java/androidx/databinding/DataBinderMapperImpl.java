package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts and the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvovio.istartarabic.DataBinderMapperImpl());
  }
}
