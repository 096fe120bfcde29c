/*
 * Spring Boot entry point for the document service. It scans components and JPA entities in every
 * package under nc.core, so beans and entities from the base packages load as well.
 */
package nc.core.document;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;

@SpringBootApplication(scanBasePackages = "nc.core")
@EntityScan("nc.core")
public class DocumentApplication {

    public static void main(String[] args) {
        SpringApplication.run(DocumentApplication.class, args);
    }
}
