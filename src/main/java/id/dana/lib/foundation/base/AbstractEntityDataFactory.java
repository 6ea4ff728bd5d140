package id.dana.lib.foundation.base;

/**
 * 创建EntityData.
 */
public abstract class AbstractEntityDataFactory<T> {

    /**
     * @param type 类型
     * @return EntityData
     */
    public abstract T createData(String type);
}
