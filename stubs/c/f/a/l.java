// The list library's item adapter type.
package c.f.a;

public interface l<Model, Item> {
}
