// Stand-in for the PDF viewer's PDFView: it draws nothing. load() reads the asset with PDFBox and
// reports the page count and first page size to the listeners, as the real view does once rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs in this stub; the library keeps the flag and uses it when it renders pages.
     */
    public void useBestQuality(boolean bestQuality) {
        Log.i("PDFView", "useBestQuality " + bestQuality);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void fitToWidth() {
        Log.i("PDFView", "fitToWidth");
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage = 0;
        private OnPageChangeListener onPageChangeListener;
        private OnRenderListener onRenderListener;
        private String password = null;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * This stub ignores the flag, as it does in swipeHorizontal, enableDoubletap,
         * enableAnnotationRendering and enableAntialiasing; the library's Configurator stores each
         * flag and applies it on load.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        /**
         * Runs synchronously and calls the listeners on the caller's thread, whereas the library
         * decodes in the background and calls back later.
         */
        public void load() {
            int pageCount;
            PDRectangle size;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = PDDocument.load(in, password)) {
                pageCount = document.getNumberOfPages();
                size = document.getPage(defaultPage).getMediaBox();
            } catch (IOException | RuntimeException e) {
                Log.e("PDFView", "load error: " + assetName, e);
                return;
            }
            Log.i("PDFView", "loaded " + assetName + ": " + pageCount + " pages");
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(pageCount, size.getWidth(), size.getHeight());
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pageCount);
            }
        }
    }
}
