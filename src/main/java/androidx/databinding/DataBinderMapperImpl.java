/*
 * Gives DataBindingUtil its root mapper. The package-private constructor registers the module's
 * mapper, and MergedDataBinderMapper then asks each registered mapper in turn for a layout's
 * binding.
 */
package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * No AAR ships it: the data-binding compiler writes it into the app; here it is hand-written. The
 * app module's mapper lists the library modules' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrotia.bamboo.DataBinderMapperImpl());
    }
}
