/*
 * Passes a File through as its own decoded resource. decode ignores width, height and options and
 * wraps the file in a FileDataFetcher, while handles accepts every input.
 */
package app.image.file;

import androidx.annotation.NonNull;

import app.transform.Decoder;
import app.transform.Options;

import engine.Resource;

import java.io.File;

public class FileModelLoader implements Decoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileDataFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File data, @NonNull Options options) {
        return true;
    }
}
