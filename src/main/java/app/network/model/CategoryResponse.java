/*
 * Response type whose data is a category holding one name. It has a getter only.
 */
package app.network.model;

public class CategoryResponse extends VckResponse<CategoryResponse.CategoryData> {
    public static class CategoryData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
