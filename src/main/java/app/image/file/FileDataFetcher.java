/*
 * Wraps a File as a resource value through ValueResource.
 */
package app.image.file;

import java.io.File;

import resource.ValueResource;

public class FileDataFetcher extends ValueResource<File> {

    public FileDataFetcher(File data) {
        super(data);
    }
}
